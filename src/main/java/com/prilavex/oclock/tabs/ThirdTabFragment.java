/*
 * Gives the third clock page the DigitalClockDateDrawer face: each tick of ClockTabFragment has
 * drawDigitalClock paint the square and drawBitmapCentered place it on the page.
 */
package com.prilavex.oclock.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilavex.oclock.render.DigitalClockDateDrawer;

public class ThirdTabFragment extends ClockTabFragment {

    public static ThirdTabFragment newInstance() {
        return new ThirdTabFragment();
    }

    @Override
    protected void drawFace(Context context, Bitmap face, int size) {
        DigitalClockDateDrawer.drawDigitalClock(context, face, size);
    }

    @Override
    protected void centerFace(Canvas canvas, Bitmap face) {
        DigitalClockDateDrawer.drawBitmapCentered(canvas, face);
    }
}
