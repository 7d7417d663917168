/*
 * Common base for the app's activities: it swaps fragments into the main content container, shows
 * full-width custom exit and rate dialogs, throttles clicks to one per second and handles the back
 * button. Back presses first unwind fragments added by replaceFragment. Once none remain, a stored
 * rate counter and a rated flag choose between the rate dialog and the exit dialog, and either
 * dialog can finish the activity. Clicks and back presses are reported to
 * TimeFormat.onUserInteraction.
 */
package com.prilavex.oclock.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilavex.oclock.R;
import com.prilavex.oclock.util.PreferenceStore;
import com.prilavex.oclock.util.TimeFormat;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Adds newFragment on top of oldFragment and hides the old one rather than removing it, so the
     * old fragment keeps its views and state. The back-stack entry is named by the new fragment's
     * simple class name, and popping it in onBackPressed shows oldFragment again with the last two
     * animations.
     */
    public void replaceFragment(Fragment oldFragment, Fragment newFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.add(R.id.main_activity_content_main, newFragment, newFragment.getClass().getSimpleName());
        transaction.hide(oldFragment);
        transaction.addToBackStack(newFragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * With exitApp true, the exit message is shown and Yes finishes the activity. With false, the
     * layout's own message stays and Yes only dismisses.
     */
    public void showExitDialog(final boolean exitApp) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_are_you_sure, null);
        builder.setView(dialogView);
        final AlertDialog dia = builder.create();
        // The title feature is requested before show. The window is then stretched to full width
        // with a transparent background, so only the inflated layout's own shape is visible.
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dia.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(lp);
        }
        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so a back press or an outside tap cannot close it and only Yes or No
        // can.
        dia.setCancelable(false);

        TextView tvMessage = dialogView.findViewById(R.id.dialog_warning_tvMessage);
        if (exitApp) {
            tvMessage.setText(getString(R.string.are_you_sure_you_want_to_exit));
        }


        TextView tvYes = dialogView.findViewById(R.id.dialog_warning_tvYes);
        TextView tvNo = dialogView.findViewById(R.id.dialog_warning_tvNo);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                if (exitApp) {
                    finish();
                }
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });

        dia.show();
    }


    /**
     * Uses replace rather than add, so any fragments already in the container are removed. No
     * back-stack entry is made, so a back press will not bring them back.
     */
    public void addFragment(Fragment newFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
        transaction.replace(R.id.main_activity_content_main, newFragment, newFragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Subclasses that override onClick should call super so the interaction is still reported.
     */
    @Override
    public void onClick(View v) {
        TimeFormat.onUserInteraction(this);
    }

    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public boolean isClickAllowed() {
        // Accepts at most one call per 1000 ms of elapsedRealtime, and rejected calls do not move
        // the window. For example, a call at 5000 is accepted, one at 5600 is rejected, and one at
        // 6000 is accepted because the gap is not below 1000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public void onBackPressed() {
        TimeFormat.onUserInteraction(this);
        // Fragments on the back stack are popped, one per press, before any dialog appears.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (PreferenceStore.getInstance().get(getString(R.string.prefKeyRate), 0) % 3 == 0 && !PreferenceStore.getInstance().get(getString(R.string.prefKeyIsRated), false)) {
            // Reached with an empty back stack when the stored rate counter is a multiple of 3 and
            // the app is not marked rated. A missing counter defaults to 0, so it qualifies: a
            // counter of 6 shows this dialog, while 7 falls through to the exit dialog.
            showRateDialog();
        } else
            showExitDialog(true);
    }

    public void showRateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rate, null);
        builder.setView(dialogView);
        final AlertDialog dia = builder.create();
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dia.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(lp);
        }
        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, unlike the exit dialog: a back press or an outside tap just closes it
        // without finishing the activity.
        dia.setCancelable(true);

        TextView tvYes = dialogView.findViewById(R.id.dialog_warning_tvYes);
        TextView tvNo = dialogView.findViewById(R.id.dialog_warning_tvNo);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                String pkg = getPackageName();
                // If no app can open the first URL, the second URL is tried instead. An
                // ActivityNotFoundException from that fallback is not caught.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.marketurl) + pkg)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateUrl)
                            + BaseActivity.this.getPackageName())));
                }
                // Set as soon as Yes is tapped, whether or not the user actually rates, so
                // onBackPressed does not offer this dialog again.
                PreferenceStore.getInstance().put(getString(R.string.prefKeyIsRated), true);
                BaseActivity.this.finish();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                // Both answers finish the activity, so this dialog also serves as the exit path.
                BaseActivity.this.finish();
            }
        });

        dia.show();
    }
}
