/*
 * Renders the current time, an optional date, a label, an AM/PM marker and optional seconds into a
 * caller-supplied bitmap, reading sizes, colours and toggles from PreferenceStore on every call.
 * drawDigitalClock clears the bitmap, measures the full-size time string once, and positions every
 * other piece of text relative to that measured box. One Paint is reused throughout, with its
 * size, alignment, colour and shadow changed between draws, so each setter must run before the
 * draw it is meant for. drawBitmapCentered is independent and paints a square icon at the middle
 * of a canvas.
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

public class DigitalClockDateDrawer {


    public static void drawDigitalClock(Context context, Bitmap tempBitmap, int swidth) {

        float width = tempBitmap.getWidth();
        float height = tempBitmap.getHeight();

        // Clears the previous frame so that redrawing into the same bitmap leaves no stale digits
        // under the new ones.
        tempBitmap.eraseColor(Color.TRANSPARENT);


        Canvas tempCanvas = new Canvas(tempBitmap);


        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(Color.BLACK);


        // The font index comes from preferences (default 0) and is resolved through
        // AppDigitalClock; the seconds block sets the same typeface again.
        Typeface typeface = AppDigitalClock.getInstance().getTypeface(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyFontStyle), 0));
        borderPaint.setTypeface(typeface);


        Calendar calendar = Calendar.getInstance();

        // HOUR runs 0–11, so noon and midnight give 0, while HOUR_OF_DAY runs 0–23; the 12-hour
        // branch below compares the HOUR string with "00".
        String currentHourStr = TimeFormat.twoDigits(calendar.get(Calendar.HOUR));
        String currentHourLongStr = TimeFormat.twoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        String currentMinStr = TimeFormat.twoDigits(calendar.get(Calendar.MINUTE));
        String currentSecStr = TimeFormat.twoDigits(calendar.get(Calendar.SECOND));
        int currentYearInt = calendar.get(Calendar.YEAR);
        // MONTH is zero-based (January is 0) and is passed unchanged to TimeFormat.formatDate.
        int currentMonthInt = calendar.get(Calendar.MONTH);
        int currentDateInt = calendar.get(Calendar.DAY_OF_MONTH);
        // AM_PM is 0 for AM and 1 for PM, which is the index used into TimeFormat.AM_PM.
        String currentAmPmStr = TimeFormat.AM_PM[calendar.get(Calendar.AM_PM)];


        // The base size in dp is the stored clock size plus 60, so the default 60 gives 120; all
        // other text sizes are integer fractions of this value.
        int digitalClockTextSize = PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyClockSize), 60) + 60;


        // Converts dp to px with rounding: at density 2.0, 120 × 2 + 0.5 = 240.5, truncated to
        // 240.
        borderPaint.setTextSize((int) (digitalClockTextSize * context.getResources().getDisplayMetrics().density + 0.5f));
        borderPaint.setTextAlign(Paint.Align.LEFT);
        borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.dial_color), ContextCompat.getColor(context, R.color.colorDefault)));
        // The glow radius is size/10 in integer math, then scaled: size 120 gives 12 dp, or 24 px
        // at density 2. The else branch passes radius 0, which removes the shadow layer.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyIsGlowForTime), true)) {
            borderPaint.setShadowLayer((int) ((digitalClockTextSize / 10) * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
        } else
            borderPaint.setShadowLayer(0, 0, 0, PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));

        String tempTimeStr = currentHourStr + ":" + currentMinStr;

        // In 12-hour mode an HOUR of "00" is shown as 12, so both midnight and noon read 12:MM;
        // 24-hour mode uses HOUR_OF_DAY instead.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true))
            if (currentHourStr.equals("00"))
                tempTimeStr = 12 + ":" + currentMinStr;
            else
                tempTimeStr = currentHourStr + ":" + currentMinStr;
        else
            tempTimeStr = currentHourLongStr + ":" + currentMinStr;
        String tempDateStr = TimeFormat.formatDate(currentDateInt, currentMonthInt, currentYearInt);

        Rect tempRect = new Rect();

        // These bounds, taken at the full time size, drive every later position, so this call must
        // come after the size and typeface are set and before the size changes.
        borderPaint.getTextBounds(tempTimeStr, 0, tempTimeStr.length(), tempRect);

        int halfTextWidth = Math.abs(tempRect.width()) / 2;

        int halfTextHeight = Math.abs(tempRect.height()) / 2;


        borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));

        // Drawn left-aligned from the centre minus half the width, so the time is centred and then
        // nudged 20 px left, leaving room on the right for AM/PM and seconds. The baseline sits
        // half the text height below the centre.
        tempCanvas.drawText(tempTimeStr, (width / 2) - halfTextWidth - 20f, (height / 2) + halfTextHeight, borderPaint);

        borderPaint.setTextSize((int) ((digitalClockTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f));
        borderPaint.setTextAlign(Paint.Align.CENTER);
        // Radius 0 drops the time's glow for the date, label and AM/PM that follow.
        borderPaint.setShadowLayer(0, 0, 0, ContextCompat.getColor(context, R.color.colorDefault));
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowDate), true)) {
            borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDateColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // The date's baseline sits size/4 dp above the top of the time box; for size 120 at
            // density 2 that is 60 px.
            tempCanvas.drawText(tempDateStr, width / 2, (height / 2) - halfTextHeight - (int) (((digitalClockTextSize / 4) * context.getResources().getDisplayMetrics().density + 0.5f)), borderPaint);
        }

        borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyLabelColor), ContextCompat.getColor(context, R.color.colorDefault)));


        // label above the date
        String tempLabelStr = PreferenceStore.getInstance().getString(context.getString(R.string.prefKeyLabel), context.getString(R.string.prilavex));
        // Float division by 1.7 places the label higher than the date: 120 / 1.7 ≈ 70.6 dp, about
        // 141 px at density 2, against 60 px for the date. The label keeps the date's size and
        // centre alignment and is drawn even when the date is hidden.
        tempCanvas.drawText(tempLabelStr, width / 2, (height / 2) - halfTextHeight - (int) (((float) (digitalClockTextSize / 1.7) * context.getResources().getDisplayMetrics().density + 0.5f)), borderPaint);

        // The AM/PM text is size/5 dp, which is 24 dp for size 120.
        borderPaint.setTextSize((int) ((digitalClockTextSize / 5) * context.getResources().getDisplayMetrics().density + 0.5f));


        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyis12Hr), true)) {
            borderPaint.setColor(PreferenceStore.getInstance().getInt(context.getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(context, R.color.colorDefault)));
            // x is (size/5 + 5) dp right of the time box, 58 px for size 120 at density 2; y is
            // size/6 dp below the box's top, which puts the marker at the upper right.
            tempCanvas.drawText(currentAmPmStr, (width / 2) + halfTextWidth - 20f + (int) (((digitalClockTextSize / 5) + 5) * context.getResources().getDisplayMetrics().density + 0.5f), (height / 2) - halfTextHeight + (int) (((digitalClockTextSize / 6) * context.getResources().getDisplayMetrics().density + 0.5f)), borderPaint);
        }
        // Seconds reuse the AM/PM x but take the time's baseline at size/4 dp with no shadow,
        // which puts them at the lower right.
        if (PreferenceStore.getInstance().getBoolean(context.getString(R.string.prefKeyShowSecond), true)) {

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

        // The icon's height is used for both sides of the source and destination squares, so a
        // square icon is copied whole and unscaled to the canvas centre; for example, a 48 px icon
        // on a 200×100 canvas starts at (76, 26).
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
