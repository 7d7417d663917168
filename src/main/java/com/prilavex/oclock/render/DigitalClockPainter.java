/*
 * Renders a digital clock face into a caller-supplied bitmap. The method clears the bitmap and
 * reads the current time once. It then draws the hours:minutes text, an optional date, a label, a
 * 12-hour AM/PM suffix and optional seconds, using one Paint whose size, color and shadow change
 * between draws. Font, sizes, colors and on/off switches come from PreferenceStore, and sizes are
 * scaled by display density. Every element is placed relative to the measured bounds of the
 * hours:minutes text. drawCenteredBitmap is a separate helper that copies a square region of a
 * bitmap into the middle of a canvas.
 */
package com.prilavex.oclock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.prilavex.oclock.AppDigitalClock;
import com.prilavex.oclock.R;
import com.prilavex.oclock.util.PreferenceStore;
import com.prilavex.oclock.util.TimeFormat;

import java.util.Calendar;

/**
 * Static helpers only, with no fields; each call builds its own Paint, so calls share no state.
 */
public class DigitalClockPainter {

    /**
     * The bitmap must be mutable, because it is erased and wrapped in a Canvas; its width and
     * height define the centre that every position is measured from.
     */
    public static void drawDigitalClock(Context context, Bitmap bitmap, int x) {
        float targetWidth = bitmap.getWidth();
        float targetHeight = bitmap.getHeight();
        // Erasing first means repeated calls on one bitmap show only the latest time, not digits
        // layered over old ones.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0)));


        // One Calendar snapshot feeds every field, so hour, minute, second and date all describe
        // the same instant.
        final Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR runs 0 to 11 while HOUR_OF_DAY runs 0 to 23; both are prepared so the
        // 12/24-hour preference can choose later.
        String get12HourTwoDigits = TimeFormat.twoDigits(calendar.get(Calendar.HOUR));
        String currentHour = TimeFormat.twoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        String currentMin = TimeFormat.twoDigits(calendar.get(Calendar.MINUTE));
        String currentSecond = TimeFormat.twoDigits(calendar.get(Calendar.SECOND));

        final int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed to TimeFormat.formatDate
        // unchanged.
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // AM_PM is 0 or 1, so TimeFormat.AM_PM needs two entries.
        final String amPmForCurrentTime = TimeFormat.AM_PM[calendar.get(Calendar.AM_PM)];
        // The stored size is an offset added to 60 dp; with the default of 60 the main size is
        // 120.
        int mainTextSize = PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyClockSize), 60) + 60;

        // Adding 0.5 before the int cast rounds dp to pixels: at density 2.0, 120 * 2.0 + 0.5 =
        // 240.5, which becomes 240 px. Later sizes use fractions of mainTextSize with integer
        // division first, so 120 / 4 = 30 and 120 / 5 = 24.
        paint.setTextSize((int) (mainTextSize * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.dial_color), ContextCompat.getColor(context, R.color.colorDefault)));
        // The glow is a zero-offset shadow in the clock color with radius mainTextSize / 10 dp, so
        // 12 dp (24 px at density 2); the else branch passes radius 0, which removes the shadow
        // layer.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyIsGlowForTime), true)) {
            paint.setShadowLayer((int) ((mainTextSize / 10) * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        } else {
            paint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        }
        // In 12-hour mode, hour 0 is shown as 12
        String hours_Mins = PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true) ? (get12HourTwoDigits.equals("00") ? "12" : get12HourTwoDigits) + ":" + currentMin : currentHour + ":" + currentMin;
        String day_month = TimeFormat.formatDate(currentDayOfMonth, currentMonth, currentYear);


        Rect bounds = new Rect();
        // Measured after the main size and typeface are set, since every later position derives
        // from these bounds.
        paint.getTextBounds(hours_Mins, 0, hours_Mins.length(), bounds);
        int width = bounds.width();
        int height = bounds.height();
        width = Math.abs(width)/2;
        height = Math.abs(height)/2;

        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        // The time is drawn left-aligned. Starting at centre minus half its width centres the
        // text, and the extra 20 px shifts it left. Putting the baseline at centre plus half the
        // height centres the digits vertically. Example: with a 500x300 bitmap and a 200x100 text
        // box, x = 250 - 100 - 20 = 130 and the baseline is 150 + 50 = 200.
        canvas.drawText(hours_Mins, targetWidth / 2 - width-20, targetHeight / 2+height, paint);

        paint.setTextSize((int) ((mainTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setTextAlign(Paint.Align.CENTER);
        // Removing the shadow keeps the glow on the main time only.
        paint.setShadowLayer(0, 0, 0, ContextCompat.getColor(context, R.color.colorDefault));

        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowDate), true)) {
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDateColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // Date baseline sits (int)(mainTextSize / 2.2) dp below the time's baseline: 120 / 2.2
            // = 54.5, cast to 54, so 108 px at density 2.
            canvas.drawText(day_month, targetWidth / 2, (targetHeight / 2+height) + (int) ((int) (mainTextSize / 2.2) * context.getResources().getDisplayMetrics().density + 0.5f), paint);
        }
        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyLabelColor), ContextCompat.getColor(context, R.color.colorDefault)));
        // The label is drawn whatever the switches are, falling back to a string resource, with
        // its baseline a quarter of the main size above the time's top.
        canvas.drawText(
                PreferenceStore.getInstance().getString(context.getString(R.string.prefKeyLabel), context.getString(R.string.prilavex)),
                targetWidth / 2,
                (targetHeight / 2-height) - (int) ((mainTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f), paint);
        paint.setTextSize((int) ((mainTextSize / 5) * context.getResources().getDisplayMetrics().density + 0.5f));
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true)) {
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));

            // The time's right edge is at centre + width - 20, and the centred suffix sits
            // (mainTextSize / 5 + 5) dp to the right of it, 29 dp at default. Its baseline is a
            // sixth of the main size below the time's top, which places it near the top of the
            // digits.
            canvas.drawText(amPmForCurrentTime, ((targetWidth / 2)+width-20) + (int) (((mainTextSize / 5) + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (targetHeight / 2-height) +
                    (int) ((mainTextSize / 6) * context.getResources().getDisplayMetrics().density + 0.5f), paint);
        }
        // Seconds share the suffix's x but sit on the time's baseline, so in 12-hour mode the
        // suffix is stacked above them.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowSecond), true)) {

            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setTextSize((int) ((mainTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0)));
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), ContextCompat.getColor(context, R.color.colorDefault)));
            paint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), ContextCompat.getColor(context, R.color.colorDefault)));

            canvas.drawText(currentSecond, ((targetWidth / 2)+width-20) + (int) (((mainTextSize / 5) + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (targetHeight / 2+height),
                    paint);
        }
    }

    /**
     * Uses the bitmap's height as the side of both the source and destination squares, so the
     * image is drawn unscaled. Example: a 500x400 canvas and a 200-high bitmap give the
     * destination (150, 100, 350, 300). A wider bitmap shows only its left square.
     */
    public static void drawCenteredBitmap(Canvas canvas, Bitmap bitmap) {
        int src = bitmap.getHeight();
        int left = (canvas.getWidth() - src) / 2;
        int top = (canvas.getHeight() - src) / 2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, new Rect(0, 0, src, src), new Rect(left, top, src + left, src + top), paint);
    }

}
