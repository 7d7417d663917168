/*
 * Draws a digital clock face into a caller-supplied bitmap: the current time, a label above it,
 * and, depending on stored preferences, an AM/PM marker and seconds to its right. drawDigitalClock
 * wipes the bitmap, measures the full-size time string once, and positions all other text from
 * that box. It switches one shared Paint's size, alignment, colour and shadow between draws, so
 * each setting must precede its draw. Every size, colour and toggle is read from PreferenceStore
 * on each call, and drawBitmapCentered separately paints a square icon at the centre of a canvas.
 */
package com.prilavex.oclock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.prilavex.oclock.AppDigitalClock;
import com.prilavex.oclock.R;
import com.prilavex.oclock.util.PreferenceStore;
import com.prilavex.oclock.util.TimeFormat;

import java.util.Calendar;

public class DigitalClockDrawer {


    public static void drawDigitalClock(Context context, Bitmap tempBitmap, int swidth) {


        float width = tempBitmap.getWidth();
        float height = tempBitmap.getHeight();

        // Clears the previous frame so that redrawing into the same bitmap leaves no stale digits.
        tempBitmap.eraseColor(Color.TRANSPARENT);


        Canvas tempCanvas = new Canvas(tempBitmap);


        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(Color.BLACK);


        Typeface typeface = AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0));
        borderPaint.setTypeface(typeface);


        Calendar calendar = Calendar.getInstance();

        // HOUR gives 0–11 and HOUR_OF_DAY gives 0–23; AM_PM (0 or 1) indexes TimeFormat.AM_PM.
        String currentHourStr = TimeFormat.twoDigits(calendar.get(Calendar.HOUR));
        String currentHourLongStr = TimeFormat.twoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        String currentMinStr = TimeFormat.twoDigits(calendar.get(Calendar.MINUTE));
        String currentSecStr = TimeFormat.twoDigits(calendar.get(Calendar.SECOND));
        String currentAmPmStr = TimeFormat.AM_PM[calendar.get(Calendar.AM_PM)];


        // The base size in dp is the stored value plus 60, so the default 60 yields 120; the
        // label, AM/PM and seconds use integer fractions of it.
        int digitalClockTextSize = PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyClockSize), 60) + 60;


        // Converted to px with rounding: 120 at density 3.0 gives 360.5, truncated to 360.
        borderPaint.setTextSize((int) (digitalClockTextSize * context.getResources().getDisplayMetrics().density + 0.5f));
        borderPaint.setTextAlign(Paint.Align.LEFT);
        borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.dial_color), ContextCompat.getColor(context, R.color.colorDefault)));
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyIsGlowForTime), true)) {
            // The glow radius is size/10 dp using integer division, 12 dp for size 120; the
            // no-glow branch passes radius 0, which removes the shadow.
            borderPaint.setShadowLayer((int) ((digitalClockTextSize / 10) * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        } else
            borderPaint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));

        String tempTimeStr = currentHourStr + ":" + currentMinStr;

        // 12-hour mode shows hour 0 (midnight or noon) as 12; otherwise the 24-hour value is used.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true))
            if (currentHourStr.equals("00"))
                tempTimeStr = 12 + ":" + currentMinStr;
            else
                tempTimeStr = currentHourStr + ":" + currentMinStr;
        else
            tempTimeStr = currentHourLongStr + ":" + currentMinStr;

        Rect tempRect = new Rect();

        // Measured at the full time size; later size changes do not affect these halves, which
        // place all the remaining text.
        borderPaint.getTextBounds(tempTimeStr, 0, tempTimeStr.length(), tempRect);

        int halfTextWidth = Math.abs(tempRect.width()) / 2;

        int halfTextHeight = Math.abs(tempRect.height()) / 2;


        borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));

        // Drawn left-aligned from the centre minus half the measured width, then 20 px further
        // left to leave room for AM/PM and seconds. The baseline is half the text height below the
        // centre.
        tempCanvas.drawText(tempTimeStr, (width / 2) - halfTextWidth - 20f, (height / 2) + halfTextHeight, borderPaint);

        borderPaint.setTextSize((int) ((digitalClockTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f));
        borderPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyLabelColor), ContextCompat.getColor(context, R.color.colorDefault)));


        // label above the time
        String tempLabelStr = PreferenceStore.getInstance().getString(context.getString(R.string.prefKeyLabel), context.getString(R.string.prilavex));
        // The label is centred size/4 dp above the top of the time box, for example 120/4 = 30 dp,
        // or 90 px at density 3. The glow set for the time is still on the Paint here and for
        // AM/PM, since nothing clears it until the seconds block.
        tempCanvas.drawText(tempLabelStr, width / 2, (height / 2) - halfTextHeight - (int) (((digitalClockTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f)), borderPaint);

        borderPaint.setTextSize((int) ((digitalClockTextSize / 5) * context.getResources().getDisplayMetrics().density + 0.5f));


        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true)) {
            borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // x is (size/5 + 5) dp right of the time box, 29 dp for size 120; y is size/6 dp below
            // the box's top, which places the marker at the upper right.
            tempCanvas.drawText(currentAmPmStr, (width / 2) + halfTextWidth - 20f + (int) (((digitalClockTextSize / 5) + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (height / 2) - halfTextHeight + (int) (((digitalClockTextSize / 6) * context.getResources().getDisplayMetrics().density + 0.5f)), borderPaint);
        }
        // Seconds share the AM/PM x but use the time's baseline and size/4 dp text with no shadow,
        // which places them at the lower right.
        if(PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowSecond), true)) {
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeCap(Paint.Cap.ROUND);


            borderPaint.setTextSize((int) ((digitalClockTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f));
            borderPaint.setTextAlign(Paint.Align.CENTER);


            borderPaint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0)));

            borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), ContextCompat.getColor(context, R.color.colorDefault)));
            borderPaint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), ContextCompat.getColor(context, R.color.colorDefault)));

            tempCanvas.drawText(currentSecStr, (width / 2) + halfTextWidth - 20f + (int) (((digitalClockTextSize / 5) + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (height / 2) + halfTextHeight, borderPaint);
        }


    }

    public static void drawBitmapCentered(Canvas canvas, Bitmap icon) {

        // Height is used for both sides, so a square icon is copied whole and unscaled into a
        // centred square; a 48 px icon on a 200×100 canvas lands at (76, 26).
        int badgeWidth = icon.getHeight();
        int startX = (canvas.getWidth() - badgeWidth) / 2;
        int startY = (canvas.getHeight() - badgeWidth) / 2;

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        Rect originR = new Rect(0, 0, badgeWidth, badgeWidth);
        Rect newR = new Rect(startX, startY, badgeWidth + startX, badgeWidth + startY);
        canvas.drawBitmap(icon, originR, newR, paint);

    }

}
