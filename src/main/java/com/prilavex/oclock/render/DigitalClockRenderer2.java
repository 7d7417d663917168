/*
 * Paints a digital clock face into a caller-supplied bitmap: the current time large in the middle,
 * an optional date above it, a label below it, and an AM/PM marker and optional seconds to its
 * right. Colors, font, size, glow, 12/24-hour mode and visibility flags are read from
 * PreferenceStore on every call, and the time from a fresh Calendar, so each call draws one
 * snapshot. A single Paint is reused for every element, so each block resets size, alignment,
 * color and shadow before drawing. drawBitmapCentered is a separate helper that copies a square
 * region of a bitmap into the middle of a canvas.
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

public class DigitalClockRenderer2 {
    /**
     * Every position is measured from the bitmap centre and from the half-width and half-height of
     * the measured time string.
     */
    public static void drawClock(Context context, Bitmap outputBitmap, int size)
    {
        float width = outputBitmap.getWidth();
        float height = outputBitmap.getHeight();
        // Clearing to transparent first keeps the previous frame from showing through the new
        // text.
        outputBitmap.eraseColor(Color.TRANSPARENT);

        // Create the canvas we draw on
        Canvas canvas = new Canvas(outputBitmap);

        // Create the paint we draw with
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.BLACK);
        paint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0)));

        Calendar calendar = Calendar.getInstance();

        String timeString, hoursString24, minutesString, secondsString, date, clockType;
        int month, year, dayOfMonth;
        timeString = TimeFormat.twoDigits(calendar.get(Calendar.HOUR));
        hoursString24 = TimeFormat.twoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        minutesString = TimeFormat.twoDigits(calendar.get(Calendar.MINUTE));
        secondsString = TimeFormat.twoDigits(calendar.get(Calendar.SECOND));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DATE);
        // Calendar.AM_PM is 0 for AM and 1 for PM, which indexes the two-entry marker array.
        clockType = TimeFormat.AM_PM[calendar.get(Calendar.AM_PM)];

        float scale = context.getResources().getDisplayMetrics().density;
        int clock_size = PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyClockSize), 60);
        // Sizes are in dp and converted to pixels by density, rounding with +0.5; the default
        // clock size 60 gives 120 dp, which is 240 px at density 2.
        int text_size = clock_size+ 60;
        int pixels = (int) (text_size * scale + 0.5f);
        paint.setTextSize(pixels);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.dial_color), ContextCompat.getColor(context, R.color.colorDefault)));
        boolean is_glow = PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyIsGlowForTime), true);
        if (is_glow) {
            // The glow radius is a tenth of the text size with integer division: 120 dp gives 12
            // dp, or 24 px at density 2, using the time color as the shadow color.
            int glow_dimension = (int) ((text_size/10) * scale + 0.5f);
            paint.setShadowLayer(glow_dimension, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)) );
        } else {
            paint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault) ));
        }


        // 12-hour mode is the default when the preference is unset.
        if(PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true)){
            // Calendar.HOUR reports 12 o'clock as 0
            timeString = (timeString.equals("00") ? "12" :  timeString) +":"+minutesString;
        }
        else{
            timeString = hoursString24+":"+minutesString;
        }
        date = TimeFormat.formatDate(dayOfMonth, month, year);

        Rect bound = new Rect();
        paint.getTextBounds(timeString, 0, timeString.length(), bound);
        // These halves centre the time and anchor the date, label, marker and seconds around it.
        int textHeight = Math.abs(bound.height()) / 2;
        int textWidth = Math.abs(bound.width()) / 2;


        // draw hours and minutes
        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        // With LEFT alignment, x = centre − half-width − 20 starts the string 20 px left of
        // centred, and a baseline at centre + half-height puts the glyph middle near the centre
        // line.
        canvas.drawText( timeString,width/2 - textWidth-20 , height/2 + textHeight, paint);

        // Date and label use a quarter of the time size: 120 dp gives 30 dp, or 60 px at density
        // 2.
        int clock_font_size = text_size / 4;
        int font_size = (int) (clock_font_size * scale + 0.5f);
        paint.setTextSize(font_size);
        paint.setTextAlign(Paint.Align.CENTER);
        // The zero-radius shadow stops the date and label from glowing.
        paint.setShadowLayer(0, 0, 0, (ContextCompat.getColor(context, R.color.colorDefault)));
        boolean date_visible = PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowDate), true);
        if(date_visible){
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDateColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // The date baseline sits one date-font height above the top of the time string.
            canvas.drawText( date,(width/2), (height/2 - textHeight) - font_size, paint);
        }

        paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyLabelColor), ContextCompat.getColor(context, R.color.colorDefault)));


        String label = PreferenceStore.getInstance().getString(context.getString(R.string.prefKeyLabel), context.getString(R.string.prilavex));
        // The offset is text_size/2.2 truncated to whole dp: 120 gives 54 dp, and at density 2
        // this is 108.5, cut to 108 px below the time baseline.
        int label_offset = (int) (((int) (text_size/2.2)) * scale + 0.5f);

        canvas.drawText(label, width/2, height/2 + textHeight + label_offset, paint);




        //AM PM text
        int clock_font_size2 = text_size / 5;
        // The AM/PM size is a fifth of the time size: 120 gives 24 dp, or 48 px at density 2.
        int clock_am_pm_size = (int) (clock_font_size2 * scale + 0.5f);

        paint.setTextSize(clock_am_pm_size);

        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true)){
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), (ContextCompat.getColor(context, R.color.colorDefault))));
            // The time's right edge is centre + half-width − 20, so the marker is centred
            // (clock_font_size2 + 5) dp right of it (29 dp, or 58 px, in the example) with its
            // baseline text_size/6 dp below the time's top, and CENTER alignment is still in
            // effect from the date.
            canvas.drawText( clockType, width/2 + textWidth - 20 + (int) ((clock_font_size2 + 5) * scale + 0.5f),
                    height/2 - textHeight + (int) ((text_size/6) * scale + 0.5f), paint);

        }

        boolean is_show_Second = PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowSecond), true);
        if(is_show_Second){
            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            int clock_font_size3 = text_size/4;
            int clock_seconds_size = (int) (clock_font_size3 * scale + 0.5f);
            paint.setTextSize(clock_seconds_size);
            paint.setTextAlign(Paint.Align.CENTER);

            paint.setTypeface(AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0)));
            paint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), (ContextCompat.getColor(context, R.color.colorDefault))));
            paint.setShadowLayer(0, 0, 0, (PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeySecondColor), ContextCompat.getColor(context, R.color.colorDefault))) );
            // The seconds share the AM/PM x position but use the time's baseline, so they sit
            // beneath the marker.
            canvas.drawText( secondsString,(width/2) + textWidth - 20 + (int) ((clock_font_size2 + 5) * scale + 0.5f),height/2 + textHeight, paint);

        }



    }

    /**
     * Treats the bitmap as a square of side equal to its height: a 200×100 bitmap copies its left
     * 100×100 region.
     */
    public static void drawBitmapCentered(final Canvas canvas, final Bitmap bitmap) {
        final int width = bitmap.getHeight();
        // If the bitmap is larger than the canvas the offsets go negative and it overhangs equally
        // on both sides.
        final int left = (canvas.getWidth() - width) / 2;
        final int top = (canvas.getHeight() - width) / 2;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, width), new Rect(left, top, width + left, width + top), paint);
    }

}
