/*
 * Renders a digital clock face into a bitmap from the current time and stored preferences. It
 * draws the time in large text with an optional glow, an optional date below it, a label above it,
 * and an AM/PM marker beside it in 12-hour mode. Every size derives from one stored clock size
 * converted from dp to pixels, and each element's color is read from its own preference.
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

public class ClockDrawer {
    /**
     * Copies a square whose side is image.getHeight() from the image's top-left corner and draws
     * it centered on the canvas.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap image) {
        int width = image.getHeight();
        int x = (canvas.getWidth() - width) / 2;
        int y = (canvas.getHeight() - width) / 2;
        Paint p = new Paint();
        p.setAntiAlias(true);
        canvas.drawBitmap(image, new Rect(0, 0, width, width), new Rect(x, y, x + width, y + width), p);
    }

    public static void drawClock(Context context, Bitmap image, int count) {
        float x = image.getWidth();
        float y = image.getHeight();
        // The bitmap is reused between calls, so the previous frame is cleared first.
        image.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(image);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().get(context.getString(R.string.prefKeyFontStyle), 0)));
        Calendar cal = Calendar.getInstance();

        String hour12 = TimeFormat.twoDigits(cal.get(Calendar.HOUR));

        String hour24 = TimeFormat.twoDigits(cal.get(Calendar.HOUR_OF_DAY));
        String minutesDoubleDigit = TimeFormat.twoDigits(cal.get(Calendar.MINUTE));

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        int amPmIndex = cal.get(Calendar.AM_PM);
        // Calendar.AM_PM is 0 before noon and 1 after, and that value indexes TimeFormat.AM_PM.
        String amPm = TimeFormat.AM_PM[amPmIndex];

        // The stored size is offset by 60 dp and then converted to pixels with rounding. With the
        // default of 60 and density 2.0, size is 120 and the text is 240 px.
        int size = PreferenceStore.getInstance().get(context.getString(R.string.prefKeyClockSize), 60) + 60;
        paint.setTextSize((int) (size * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(PreferenceStore.getInstance().get(context.getString(R.string.dial_color), ContextCompat.getColor(context, R.color.colorDefault)));
        if (PreferenceStore.getInstance().get(context.getString(R.string.prefKeyIsGlowForTime), true)) {
            // The glow radius uses integer division size / 10, so a size of 120 gives 12 dp, or 24
            // px at density 2.0.
            paint.setShadowLayer((int) (size / 10 * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0, PreferenceStore.getInstance().get(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        } else
            paint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().get(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        String time = hour12 + ":" + minutesDoubleDigit;
        if (PreferenceStore.getInstance().get(context.getString(R.string.prefKeyis12Hr), true)) {
            // Calendar.HOUR is 0 at noon and midnight, so a two-digit "00" is shown as 12 in
            // 12-hour mode.
            if (hour12.equals("00")) {
                hour12 = "12";
                time = hour12 + ":" + minutesDoubleDigit;
            } else {
                time = hour12 + ":" + minutesDoubleDigit;
            }
        } else {
            time = hour24 + ":" + minutesDoubleDigit;
        }
        String date = TimeFormat.formatDate(day, month, year);
        Rect r = new Rect();
        paint.getTextBounds(time, 0, time.length(), r);
        // Half the time's text bounds, reused to place the time, the date below it, the label
        // above it and the AM/PM marker.
        int width = Math.abs(r.width()) / 2;
        int height = Math.abs(r.height()) / 2;
        paint.setColor(PreferenceStore.getInstance().get(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        // With left alignment, the time starts half its width left of center and a further 20 px
        // left. Its baseline sits half its height below center.
        c.drawText(time, (x / 2) - width - 20, (y / 2) + height, paint);
        int fontSize = size / 4;
        paint.setTextSize((int) (fontSize * context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setTextAlign(Paint.Align.CENTER);
        // Clears the glow so the date and label are drawn without it.
        paint.setShadowLayer(0, 0, 0, ContextCompat.getColor(context, R.color.colorDefault));

        if (PreferenceStore.getInstance().get(context.getString(R.string.prefKeyShowDate), true)) {
            paint.setColor(PreferenceStore.getInstance().get(context.getString(R.string.prefKeyDateColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // The gap under the time is (int)(size / 2.2) dp, so a size of 120 gives 54 dp, or 108
            // px at density 2.0.
            c.drawText(date, x / 2, (y / 2) + height + (int) ((int) (size / 2.2) * context.getResources().getDisplayMetrics().density + 0.5f), paint);
        }
        paint.setColor(PreferenceStore.getInstance().get(context.getString(R.string.prefKeyLabelColor), ContextCompat.getColor(context, R.color.colorDefault)));
        String labelName = PreferenceStore.getInstance().get(context.getString(R.string.prefKeyLabel), context.getString(R.string.prilavex));
        // The label is drawn whether or not the date is, one date-font height above the top of the
        // time.
        c.drawText(labelName, (x / 2), (y / 2) - height - (int) (fontSize * context.getResources().getDisplayMetrics().density + 0.5f), paint);

        int amPmSize = size / 5;
        paint.setTextSize((int) (amPmSize * context.getResources().getDisplayMetrics().density + 0.5f));
        if (PreferenceStore.getInstance().get(context.getString(R.string.prefKeyis12Hr), true)) {
            paint.setColor(PreferenceStore.getInstance().get(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // The time ends at x / 2 + width - 20, and the marker starts the marker size plus 5 dp
            // beyond that. Its baseline is size / 6 dp below the top of the time.
            c.drawText(amPm, (x / 2) + width - 20 + (int) ((amPmSize + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (y / 2) - height + (int) (size / 6 * context.getResources().getDisplayMetrics().density + 0.5f), paint);

        }
    }
}
