/*
 * Gives the fourth clock page the DigitalClockPainter face: each tick of ClockTabFragment has
 * drawDigitalClock paint the square and drawCenteredBitmap place it on the page.
 */
package com.prilavex.oclock.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilavex.oclock.render.DigitalClockPainter;

public class FourthTabFragment extends ClockTabFragment {

    public static FourthTabFragment newInstance() {
        return new FourthTabFragment();
    }

    @Override
    protected void drawFace(Context context, Bitmap face, int size) {
        DigitalClockPainter.drawDigitalClock(context, face, size);
    }

    @Override
    protected void centerFace(Canvas canvas, Bitmap face) {
        DigitalClockPainter.drawCenteredBitmap(canvas, face);
    }
}
