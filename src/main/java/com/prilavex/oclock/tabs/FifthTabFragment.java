/*
 * Gives the fifth clock page the DigitalClockRenderer face: each tick of ClockTabFragment has
 * drawDigitalClock paint the square and drawCenteredBitmap place it on the page.
 */
package com.prilavex.oclock.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilavex.oclock.render.DigitalClockRenderer;

public class FifthTabFragment extends ClockTabFragment {

    public static FifthTabFragment newInstance() {
        return new FifthTabFragment();
    }

    @Override
    protected void drawFace(Context context, Bitmap face, int size) {
        DigitalClockRenderer.drawDigitalClock(context, face, size);
    }

    @Override
    protected void centerFace(Canvas canvas, Bitmap face) {
        DigitalClockRenderer.drawCenteredBitmap(canvas, face);
    }
}
