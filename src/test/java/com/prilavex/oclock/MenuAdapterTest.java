/*
 * Checks the drawer's RecyclerView menu after start(). The menu has a header row first, then five
 * rows whose labels, icons and ad badges follow fixed orders. A click guard drops repeat taps that
 * come within a second. Rows are found through StartedApp.openMenu and menuRow.
 */
package com.prilavex.oclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class MenuAdapterTest extends StartedApp {

    @Test
    public void drawerShowsTheHeaderAndTheFiveMenuRows() {
        start();
        RecyclerView menu = openMenu();
        // There are six children: the header at position 0, which has no name view, and the five
        // menu rows.
        assertEquals(6, menu.getChildCount());
        assertNull(menu.getChildAt(0).findViewById(R.id.row_menu_item_tvDrawerItemName));
        String[] names = new String[5];
        for (int i = 0; i < 5; i++) {
            names[i] = ((TextView) menu.getChildAt(i + 1).findViewById(R.id.row_menu_item_tvDrawerItemName)).getText().toString();
        }
        // The row order must match array_menus exactly.
        assertArrayEquals(activity.getResources().getStringArray(R.array.array_menus), names);
        assertNotNull(tapMenu(R.string.menu_share));
    }

    @Test
    public void eachRowHasItsOwnIconAndOnlyMoreAppsAndSupportShowTheAdsBadge() {
        start();
        // names and icons are parallel arrays, and their first two entries are the rows that carry
        // the ads badge.
        int[] names = {R.string.menu_moreapp, R.string.menu_support_to_developer, R.string.menu_feedback, R.string.menu_contactus, R.string.menu_share};
        int[] icons = {R.drawable.ic_more_app, R.drawable.ic_support, R.drawable.ic_feedback, R.drawable.ic_contact_us, R.drawable.ic_share};
        for (int i = 0; i < names.length; i++) {
            View row = menuRow(names[i]);
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.row_menu_item_ivDrawerItem)).getDrawable();
            // The bitmaps are compared pixel by pixel with sameAs, because the row's drawable is a
            // separate instance from the one loaded here.
            assertTrue(str(names[i]), icon.getBitmap().sameAs(((BitmapDrawable) activity.getDrawable(icons[i])).getBitmap()));
            assertEquals(str(names[i]), i < 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tvAds).getVisibility());
        }
    }

    @Test
    public void aSecondTapWithinASecondDoesNothing() {
        start();
        View share = menuRow(R.string.menu_share);
        share.performClick();
        share.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // The second click in the same second was dropped, so only one intent was queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Once a second has passed, the guard lets the next tap through.
        idle(1);
        share.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
