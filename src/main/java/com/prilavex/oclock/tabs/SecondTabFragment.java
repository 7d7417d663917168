/*
 * Gives the second clock page the DigitalClockDrawer face: each tick of ClockTabFragment has
 * drawDigitalClock paint the square and drawBitmapCentered place it on the page.
 */
package com.prilavex.oclock.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilavex.oclock.render.DigitalClockDrawer;

public class SecondTabFragment extends ClockTabFragment {

    public static SecondTabFragment newInstance() {
        return new SecondTabFragment();
    }

    @Override
    protected void drawFace(Context context, Bitmap face, int size) {
        DigitalClockDrawer.drawDigitalClock(context, face, size);
    }

    @Override
    protected void centerFace(Canvas canvas, Bitmap face) {
        DigitalClockDrawer.drawBitmapCentered(canvas, face);
    }
}
