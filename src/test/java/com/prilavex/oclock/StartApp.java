/*
 * Launches MainActivity and lets two seconds of main-looper time run. It then draws the decor view
 * into a bitmap, writes it as a PNG, and prints the Application class, the toolbar title and the
 * pager page on show. The target folder must already exist, or FileOutputStream throws.
 */
package com.prilavex.oclock;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.oclock.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the host would (README): Robolectric creates the manifest's Application and
 * launches MainActivity; the clock runs two seconds; the window goes to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ViewPager pager = activity.findViewById(R.id.home_fragment_viewpager);
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Toolbar title: " + activity.getSupportActionBar().getTitle());
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_content_main);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, which is how
        // this finds the current page; an adapter that tags pages differently would leave page
        // null and fail below.
        Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        // The position is zero-based, so item 0 prints as page 1.
        System.out.println("Page shown: " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount()
                + ", " + page.getClass().getSimpleName());
        System.out.println("Window: target/start.png");
    }
}
