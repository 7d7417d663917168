/*
 * Base class for the app tests. start() launches MainActivity and stores it in a field that the
 * drawer, frame and menu helpers all read, so start() must run first in each test. Main-looper
 * time advances only through idle and frames. tapMenu chains openMenu, menuRow and frames before
 * it collects the started intent.
 */
package com.prilavex.oclock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.oclock.activity.MainActivity;
import com.prilavex.oclock.util.PreferenceStore;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app as the host starts it: the manifest's Application, then MainActivity launched.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

    protected MainActivity activity;

    protected MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The device has been up a while: clicks are taken from the first one.
        idle(1);
        return activity;
    }

    protected static void idle(int seconds) {
        // Runs the main-looper tasks that fall due within the given time; idle(0) runs only the
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Draws the window and lets 100 ms pass, n times, so that animations run to their end. */
    protected void frames(int n) {
        View window = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            window.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static PreferenceStore prefs() {
        // This is the same store the app reads, so values put before start() are what MainActivity
        // sees at launch.
        return PreferenceStore.getInstance();
    }

    protected RecyclerView openMenu() {
        ((DrawerLayout) activity.findViewById(R.id.main_activity_drawer_layout)).openDrawer(GravityCompat.START, false);
        idle(0);
        return activity.findViewById(R.id.main_activity_rv_menu);
    }

    protected View menuRow(int menuName) {
        RecyclerView menu = openMenu();
        // The loop starts at 1 to skip the header, which has no name view.
        for (int i = 1; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (((TextView) row.findViewById(R.id.row_menu_item_tvDrawerItemName)).getText().toString().equals(str(menuName))) {
                return row;
            }
        }
        throw new AssertionError("no menu row " + str(menuName));
    }

    /** Taps the row and returns the intent it started, or null. */
    protected Intent tapMenu(int menuName) {
        menuRow(menuName).performClick();
        // Ten frames let one second pass, which also outlasts the menu's one-second repeat-tap
        // guard.
        frames(10);
        // Takes the oldest intent off the started queue, or returns null when the tap started
        // none.
        return shadowOf(activity).getNextStartedActivity();
    }
}
