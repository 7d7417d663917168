/*
 * Runs a one-second tick on the main thread: initViews posts the first tick to the ImageView, each
 * tick draws and then reschedules itself on the handler, and onDestroyView pulls it from both
 * queues. Subclasses supply drawFace, which paints the square, and centerFace, which places that
 * square on the full-size page bitmap the ImageView shows.
 */
package com.prilavex.oclock.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prilavex.oclock.R;
import com.prilavex.oclock.fragment.BaseFragment;

/**
 * One clock page. Once a second, while its view lives, the face is drawn into a square bitmap as
 * wide as the page's shorter side and put in the middle of the page. Each tab names its renderer.
 */
public abstract class ClockTabFragment extends BaseFragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView clockView;
    /**
     * Kept between ticks and rebuilt only when the view's size changes; page is the bitmap the
     * ImageView holds.
     */
    private Bitmap face, page;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            drawPage();
            handler.postDelayed(this, 1000);
        }
    };

    protected abstract void drawFace(Context context, Bitmap face, int size);

    protected abstract void centerFace(Canvas canvas, Bitmap face);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab, container, false);
    }

    @Override
    public void initViews(View view) {
        clockView = findView(R.id.tab_fragment_iv_clock, view);
        // Posted through the view, the first tick runs once the view is attached; if it still
        // measures 0 it only reschedules.
        clockView.post(tick);
    }

    @Override
    public void onDestroyView() {
        // Both queues are cleared because the first tick was posted to the view and the later ones
        // to the handler; clearing page makes a new view get new bitmaps.
        handler.removeCallbacks(tick);
        clockView.removeCallbacks(tick);
        page = null;
        super.onDestroyView();
    }

    private void drawPage() {
        int width = clockView.getWidth();
        int height = clockView.getHeight();
        // Bitmap.createBitmap throws for a zero side, so before layout the tick skips drawing and
        // tries again a second later.
        if (width == 0 || height == 0) {
            return;
        }
        if (page == null || page.getWidth() != width || page.getHeight() != height) {
            // A 1080 by 1500 view gets a 1080 by 1080 face square and a 1080 by 1500 page.
            int side = Math.min(width, height);
            face = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            clockView.setImageBitmap(page);
        }
        drawFace(requireContext(), face, face.getWidth());
        // The erase keeps the previous frame from showing around the centered face.
        page.eraseColor(Color.TRANSPARENT);
        centerFace(new Canvas(page), face);
        // The ImageView already holds page, so invalidate is what makes the new pixels appear.
        clockView.invalidate();
    }
}
