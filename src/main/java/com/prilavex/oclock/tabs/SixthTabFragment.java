/*
 * Gives the sixth clock page the DigitalClockRenderer2 face: each tick of ClockTabFragment has
 * drawClock paint the square and drawBitmapCentered place it on the page.
 */
package com.prilavex.oclock.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilavex.oclock.render.DigitalClockRenderer2;

public class SixthTabFragment extends ClockTabFragment {

    public static SixthTabFragment newInstance() {
        return new SixthTabFragment();
    }

    @Override
    protected void drawFace(Context context, Bitmap face, int size) {
        DigitalClockRenderer2.drawClock(context, face, size);
    }

    @Override
    protected void centerFace(Canvas canvas, Bitmap face) {
        DigitalClockRenderer2.drawBitmapCentered(canvas, face);
    }
}
