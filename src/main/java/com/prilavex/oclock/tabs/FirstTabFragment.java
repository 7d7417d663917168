/*
 * Gives the first clock page the ClockDrawer face: each tick of ClockTabFragment has drawClock
 * paint the square and drawBitmapCentered place it on the page.
 */
package com.prilavex.oclock.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilavex.oclock.render.ClockDrawer;

public class FirstTabFragment extends ClockTabFragment {

    public static FirstTabFragment newInstance() {
        return new FirstTabFragment();
    }

    @Override
    protected void drawFace(Context context, Bitmap face, int size) {
        ClockDrawer.drawClock(context, face, size);
    }

    @Override
    protected void centerFace(Canvas canvas, Bitmap face) {
        ClockDrawer.drawBitmapCentered(canvas, face);
    }
}
