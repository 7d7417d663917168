/*
 * Static helpers with no state: zero-padded numbers and a locale-formatted date for the clock
 * faces, hiding the soft keyboard, and an alert with one or two buttons that can finish the
 * activity. The private constructor keeps the class from being instantiated.
 */
package com.prilavex.oclock.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormat;
import java.util.GregorianCalendar;

/**
 * Text helpers for the clock faces, and the small UI chores shared by the screens.
 */
public final class TimeFormat {

    // Indexed by Calendar.AM_PM.
    public static final String[] AM_PM = {"AM", "PM"};

    private TimeFormat() {
    }

    /**
     * Called on every click and back press: hides the soft keyboard the screen may have opened.
     */
    public static void onUserInteraction(Context context) {
        // A context that is not an Activity has no window to take the keyboard from, so nothing
        // happens; the decor view's token covers the whole window, whichever view has focus.
        if (context instanceof Activity) {
            View view = ((Activity) context).getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String twoDigits(int value) {
        // Pads only below 10: 7 gives "07", while 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * The month is zero-based, as Calendar gives it.
     */
    public static String formatDate(int day, int month, int year) {
        // GregorianCalendar is lenient by default, so day 32 of month 0 rolls over to the first
        // day of month 1 instead of throwing.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new GregorianCalendar(year, month, day).getTime());
    }

    /**
     * The title and the negative button are shown only when not empty. With finishOnPositive the
     * positive button also finishes the activity.
     */
    public static void showAlertDialog(final Activity activity, String title, String message, String positive, String negative, boolean cancelable, final boolean finishOnPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The positive button is always set; the dialog is dismissed before finish so it is closed
        // before the activity goes away.
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishOnPositive) {
                    activity.finish();
                }
            }
        });
        if (!TextUtils.isEmpty(negative)) {
            // A null listener still closes the dialog when tapped, since AlertDialog buttons
            // dismiss by default.
            builder.setNegativeButton(negative, null);
        }
        builder.show();
    }
}
