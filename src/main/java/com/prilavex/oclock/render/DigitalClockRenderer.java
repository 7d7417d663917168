/*
 * Draws the same clock face as DigitalClockPainter into a caller-supplied bitmap. It clears the
 * bitmap, snapshots the time and measures the hours:minutes text. It then draws the time, an
 * optional date, a label, an optional 12-hour suffix and optional seconds, each placed from that
 * measurement. The layout differs in the right-hand column: here the AM/PM suffix sits on the
 * time's baseline and the seconds are raised toward the top of the digits. PreferenceStore
 * supplies the size, colors, font and glow, and decides which parts appear.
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
 * Holds only static methods and no fields, so calls share no state.
 */
public class DigitalClockRenderer {

    /**
     * The bitmap must be mutable, since it is erased and wrapped in a Canvas; its centre anchors
     * every position.
     */
    public static void drawDigitalClock(Context context, Bitmap bitmap, int x) {
        float targetWidth = bitmap.getWidth();
        float targetHeight = bitmap.getHeight();
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0)));


        // A single Calendar read keeps all displayed fields from the same moment.
        final Calendar calendar = Calendar.getInstance();
        String get12HourTwoDigits = TimeFormat.twoDigits(calendar.get(Calendar.HOUR));
        String currentHour = TimeFormat.twoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        String currentMin = TimeFormat.twoDigits(calendar.get(Calendar.MINUTE));
        String currentSecond = TimeFormat.twoDigits(calendar.get(Calendar.SECOND));

        final int currentYear = calendar.get(Calendar.YEAR);
        // MONTH is zero-based and reaches TimeFormat.formatDate unchanged.
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // AM_PM is 0 or 1, so TimeFormat.AM_PM needs two entries.
        final String amPmForCurrentTime = TimeFormat.AM_PM[calendar.get(Calendar.AM_PM)];
        // With the stored default of 60 the main size is 120 dp; other sizes are integer fractions
        // of it, for example 120 / 6 = 20.
        int mainTextSize = PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyClockSize), 60) + 60;

        // The 0.5 added before the cast rounds to the nearest pixel: 120 dp at density 3 gives
        // 360.5, so 360 px.
        paint.setTextSize((int) (mainTextSize * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.dial_color), ContextCompat.getColor(context, R.color.colorDefault)));
        // A zero-offset shadow in the clock color haloes the digits with radius mainTextSize / 10
        // dp; radius 0 in the else branch removes it.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyIsGlowForTime), true)) {
            paint.setShadowLayer((int) ((mainTextSize / 10) * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        } else {
            paint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        }
        // In 12-hour mode, hour 0 is shown as 12
        String hours_Mins = PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true) ? (get12HourTwoDigits.equals("00") ? "12" : get12HourTwoDigits) + ":" + currentMin : currentHour + ":" + currentMin;
        String day_month = TimeFormat.formatDate(currentDayOfMonth, currentMonth, currentYear);


        Rect bounds = new Rect();
        // This measurement must follow the size and typeface setup, because all later coordinates
        // come from it.
        paint.getTextBounds(hours_Mins, 0, hours_Mins.length(), bounds);
        int width = bounds.width();
        int height = bounds.height();
        width = Math.abs(width)/2;
        height = Math.abs(height)/2;

        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        // Half-width and half-height centre the ink box, less 20 px horizontally. Example: a
        // 600x400 bitmap and a 260x90 text box give halves of 130 and 45, so x = 300 - 130 - 20 =
        // 150 and the baseline is 200 + 45 = 245.
        canvas.drawText(hours_Mins, targetWidth / 2 - width-20, targetHeight / 2+height, paint);

        paint.setTextSize((int) ((mainTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setTextAlign(Paint.Align.CENTER);
        // Clearing the shadow means only the main time glows.
        paint.setShadowLayer(0, 0, 0, ContextCompat.getColor(context, R.color.colorDefault));

        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowDate), true)) {
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDateColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // The date is centred horizontally with its baseline (int)(mainTextSize / 2.2) dp
            // below the time's baseline, which is 54 dp at default.
            canvas.drawText(day_month, targetWidth / 2, (targetHeight / 2+height) + (int) ((int) (mainTextSize / 2.2) * context.getResources().getDisplayMetrics().density + 0.5f), paint);
        }
        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyLabelColor), ContextCompat.getColor(context, R.color.colorDefault)));
        // Always drawn, using a string resource when no label is stored, with its baseline a
        // quarter of the main size above the time's top.
        canvas.drawText(
                PreferenceStore.getInstance().getString(context.getString(R.string.prefKeyLabel), context.getString(R.string.prilavex)),
                targetWidth / 2,
                (targetHeight / 2-height) - (int) ((mainTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f), paint);
        paint.setTextSize((int) ((mainTextSize / 5) * context.getResources().getDisplayMetrics().density + 0.5f));
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true)) {
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));

            // The suffix is centred (mainTextSize / 5 + 5) dp right of the time's right edge
            // (centre + width - 20), on the time's own baseline.
            canvas.drawText(amPmForCurrentTime, ((targetWidth / 2)+width-20) + (int) (((mainTextSize / 5) + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (targetHeight / 2+height), paint);
        }
        // Seconds take the suffix's x but a baseline a sixth of the main size below the time's
        // top, so they sit above the suffix when both show.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowSecond), true)) {

            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Returns to the quarter size, larger than the fifth size set for the suffix.
            paint.setTextSize((int) ((mainTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0)));
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), ContextCompat.getColor(context, R.color.colorDefault)));
            paint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), ContextCompat.getColor(context, R.color.colorDefault)));

            canvas.drawText(currentSecond, ((targetWidth / 2)+width-20) + (int) (((mainTextSize / 5) + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (targetHeight / 2-height) +
                    (int) ((mainTextSize / 6) * context.getResources().getDisplayMetrics().density + 0.5f)
                    ,
                    paint);
        }
    }

    /**
     * Source and destination are squares sized by the bitmap's height, so there is no scaling.
     * Example: a 300x300 canvas and a 100-high bitmap place it at (100, 100, 200, 200). Any part
     * of the bitmap to the right of that square is not drawn.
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
