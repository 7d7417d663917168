/*
 * Tests the six clock faces, their tabs and the centering, on the started app of StartedApp, whose
 * start, idle, prefs and str are used throughout. FACES, CENTERS and TABS are in page order, so
 * index i in each belongs to the same page. The local time is moved by installing a fixed-offset
 * default time zone, and the After hook puts the real zone back.
 */
package com.prilavex.oclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.oclock.render.ClockDrawer;
import com.prilavex.oclock.render.DigitalClockDateDrawer;
import com.prilavex.oclock.render.DigitalClockDrawer;
import com.prilavex.oclock.render.DigitalClockPainter;
import com.prilavex.oclock.render.DigitalClockRenderer;
import com.prilavex.oclock.render.DigitalClockRenderer2;
import com.prilavex.oclock.tabs.FifthTabFragment;
import com.prilavex.oclock.tabs.FirstTabFragment;
import com.prilavex.oclock.tabs.FourthTabFragment;
import com.prilavex.oclock.tabs.SecondTabFragment;
import com.prilavex.oclock.tabs.SixthTabFragment;
import com.prilavex.oclock.tabs.ThirdTabFragment;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ClockFaceTest extends StartedApp {

    interface Face {
        void draw(Context context, Bitmap bitmap, int size);
    }

    interface Center {
        void draw(Canvas canvas, Bitmap face);
    }

    private static final Face[] FACES = {ClockDrawer::drawClock, DigitalClockDrawer::drawDigitalClock,
            DigitalClockDateDrawer::drawDigitalClock, DigitalClockPainter::drawDigitalClock,
            DigitalClockRenderer::drawDigitalClock, DigitalClockRenderer2::drawClock};
    private static final Center[] CENTERS = {ClockDrawer::drawBitmapCentered, DigitalClockDrawer::drawBitmapCentered,
            DigitalClockDateDrawer::drawBitmapCentered, DigitalClockPainter::drawCenteredBitmap,
            DigitalClockRenderer::drawCenteredBitmap, DigitalClockRenderer2::drawBitmapCentered};
    private static final Class<?>[] TABS = {FirstTabFragment.class, SecondTabFragment.class, ThirdTabFragment.class,
            FourthTabFragment.class, FifthTabFragment.class, SixthTabFragment.class};

    /**
     * JUnit builds a new instance per test, so this is read before that test changes the default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the local time to hour:minute of some day, by the time zone. */
    private static void at(int hour, int minute) {
        // Minutes since UTC midnight right now, 0 to 1439.
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        // With the UTC clock at 22:10 and 15:30 asked: 930 - 1330 = -400; Java's % keeps the sign,
        // so -400 % 1440 = -400, plus 1440 is 1040, and % 1440 leaves 1040 minutes, an offset of
        // 17:20, and 22:10 plus 17:20 is 15:30 the next day.
        long offset = ((hour * 60 + minute - utcMinute) % 1440 + 1440) % 1440;
        // offset is cast before the multiply, so the product is an int; the largest, 1439 * 60000
        // = 86,340,000, fits.
        TimeZone.setDefault(new SimpleTimeZone((int) offset * 60000, "test"));
    }

    private Bitmap render(int face) {
        // Always 320 square, so two renders can be compared pixel by pixel with sameAs.
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        FACES[face].draw(activity, bitmap, 320);
        return bitmap;
    }

    private static Bitmap left(Bitmap face) {
        // The left half, full height; the 12-hour test takes it to hold the hour digits and the
        // AM/PM mark to fall outside it.
        return Bitmap.createBitmap(face, 0, 0, face.getWidth() / 2, face.getHeight());
    }

    @Test
    public void eachPageTicksItsOwnFaceInTheMiddle() {
        start();
        // With seconds off a face changes only once a minute, which lets the loop compare a fresh
        // render with the page.
        prefs().put(str(R.string.prefKeyShowSecond), false);
        ViewPager pager = activity.findViewById(R.id.home_fragment_viewpager);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_content_main);
        ImageView view;
        Bitmap page = null;
        // The first page comes back last, with a view that the pager has built again.
        for (int step = 0; step < 7; step++) {
            // Step 6 maps back to page 0.
            int i = step % 6;
            pager.setCurrentItem(i, false);
            // This tag format is the one FragmentPagerAdapter gives its pages, so the test assumes
            // MainPagerAdapter is such an adapter keyed by position.
            Fragment tab = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
            assertEquals(TABS[i], tab.getClass());
            view = tab.getView().findViewById(R.id.tab_fragment_iv_clock);
            Bitmap expected;
            int minute;
            // Retries when the minute changes during the wait, since the page and the expected
            // image could then show different minutes.
            do {
                minute = Calendar.getInstance().get(Calendar.MINUTE);
                // Waiting here is relied on to let at least one tick redraw the page.
                idle(1);
                // The expected image repeats drawPage's steps at the view's real size, so a page
                // from the wrong renderer, or placed off center, fails sameAs.
                int side = Math.min(view.getWidth(), view.getHeight());
                Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                FACES[i].draw(activity, square, side);
                expected = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                CENTERS[i].draw(new Canvas(expected), square);
            } while (minute != Calendar.getInstance().get(Calendar.MINUTE));
            // The bitmap the tab set on the ImageView, which the ticks keep drawing into.
            page = ((BitmapDrawable) view.getDrawable()).getBitmap();
            assertTrue(TABS[i].getSimpleName(), page.sameAs(expected));
        }
        // Still ticking: a changed setting shows within a second.
        Bitmap before = page.copy(Bitmap.Config.ARGB_8888, false);
        prefs().put(str(R.string.prefKeyShowDate), false);
        idle(1);
        // page is still the live bitmap of the last page while before is a copy, so a difference
        // shows a tick ran after the setting changed.
        assertFalse(before.sameAs(page));
    }

    @Test
    public void storedPreferencesChangeWhatEachFaceDraws() {
        start();
        // At 15:30 the 12-hour face reads 3 and the 24-hour face reads 15, so the 12-hour key
        // visibly changes every face.
        at(15, 30);
        // Which of 12 hours, seconds, date and glow each face draws.
        boolean[][] reads = {{true, false, true, true}, {true, true, false, true}, {true, true, true, true},
                {true, true, true, true}, {true, true, true, true}, {true, true, true, true}};
        // Keys in the column order of reads.
        int[] keys = {R.string.prefKeyis12Hr, R.string.prefKeyShowSecond, R.string.prefKeyShowDate, R.string.prefKeyIsGlowForTime};
        for (int face = 0; face < FACES.length; face++) {
            for (int k = 0; k < keys.length; k++) {
                // Seconds stay off unless they are the setting tried, so that only the setting changes the face.
                prefs().put(str(R.string.prefKeyShowSecond), k == 1);
                // Each key is set back to true after its turn, so later renders see it on.
                Bitmap on = render(face);
                prefs().put(str(keys[k]), false);
                // A false entry is left untested: face 0 is not checked for seconds and face 1 not
                // for the date.
                if (reads[face][k]) {
                    assertFalse("face " + face + " key " + k, on.sameAs(render(face)));
                }
                prefs().put(str(keys[k]), true);
            }
        }
    }

    @Test
    public void twelveHourFacesShowTwelveForZeroAndTheirAmPm() {
        start();
        // With seconds and date off, two renders differ only by the hour and the AM/PM mark.
        prefs().put(str(R.string.prefKeyShowSecond), false);
        prefs().put(str(R.string.prefKeyShowDate), false);
        for (int face = 0; face < FACES.length; face++) {
            at(3, 30);
            Bitmap am = render(face);
            at(15, 30);
            Bitmap pm = render(face);
            // 3:30 and 15:30 share the hour digits in 12-hour mode, yet the whole faces differ, by
            // the AM/PM mark.
            assertTrue("face " + face, left(am).sameAs(left(pm)));
            assertFalse("face " + face, am.sameAs(pm));
            // In 12-hour mode 0:30 must match 24-hour 12:30 in the left half, so hour 0 has to
            // show as 12.
            at(0, 30);
            Bitmap midnight = render(face);
            prefs().put(str(R.string.prefKeyis12Hr), false);
            at(12, 30);
            assertTrue("face " + face, left(midnight).sameAs(left(render(face))));
            // Puts 12-hour mode back on before the next face.
            prefs().put(str(R.string.prefKeyis12Hr), true);
        }
    }

    @Test
    public void theFaceIsPutInTheMiddleOfThePage() {
        start();
        // A 100 by 100 red square on a 300 by 200 page sits at left (300 - 100) / 2 = 100 and top
        // (200 - 100) / 2 = 50, covering x 100 to 199 and y 50 to 149.
        Bitmap face = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        for (Center center : CENTERS) {
            Bitmap page = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            center.draw(new Canvas(page), face);
            // The corners inside are red; the pixel just past each edge is still transparent 0.
            assertEquals(Color.RED, page.getPixel(100, 50));
            assertEquals(Color.RED, page.getPixel(199, 149));
            assertEquals(0, page.getPixel(99, 50));
            assertEquals(0, page.getPixel(200, 149));
            assertEquals(0, page.getPixel(150, 49));
            assertEquals(0, page.getPixel(150, 150));
        }
    }
}
