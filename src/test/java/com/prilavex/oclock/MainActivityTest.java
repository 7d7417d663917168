/*
 * Drives MainActivity through Robolectric using the StartedApp helpers, and checks what the user
 * sees and which intents leave the app. A launch counter stored in PreferenceStore under
 * prefKeyRate works with the prefKeyIsRated flag to decide which dialog a back press shows. Tests
 * that need a particular count preset the counter before start(), so that the launch lands on the
 * count they want. Menu taps go through tapMenu, which returns the next started intent. Dialogs
 * are reached through ShadowDialog.getLatestDialog after onBackPressed.
 */
package com.prilavex.oclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.oclock.activity.MainActivity;
import com.prilavex.oclock.adapter.MainPagerAdapter;
import com.prilavex.oclock.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends StartedApp {

    @Test
    public void startShowsTitleDrawerToggleAndSixClockPagesAndCountsTheStart() {
        start();
        assertEquals(str(R.string.app_name), activity.getSupportActionBar().getTitle());
        Toolbar toolbar = activity.findViewById(R.id.main_activity_toolbar);
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_content_main) instanceof HomeFragment);
        ViewPager pager = activity.findViewById(R.id.home_fragment_viewpager);
        assertTrue(pager.getAdapter() instanceof MainPagerAdapter);
        assertEquals(6, pager.getAdapter().getCount());
        // The counter reads 0 when unset, so one launch leaves it at 1.
        assertEquals(1, prefs().get(str(R.string.prefKeyRate), 0));
    }

    @Test
    public void onlyAFreshStartIsCounted() {
        // recreate destroys and rebuilds the activity the way a configuration change does; the
        // counter staying at 1 shows the second creation is not counted.
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        assertEquals(1, prefs().get(str(R.string.prefKeyRate), 0));
    }

    @Test
    public void contactUsMailsTheContactAddress() {
        start();
        Intent intent = tapMenu(R.string.menu_contactus);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The address travels in EXTRA_EMAIL, while the mailto URI itself stays bare.
        assertEquals("mailto:", intent.getDataString());
        assertEquals(str(R.string.contact_mail), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Tapping a row also closes the drawer.
        assertFalse(((DrawerLayout) activity.findViewById(R.id.main_activity_drawer_layout)).isDrawerOpen(android.view.Gravity.START));
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        start();
        Intent chooser = tapMenu(R.string.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the web store URL with this package name appended.
        assertEquals(str(R.string.rateUrl) + "com.prilavex.oclock", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheMakersStorePage() {
        start();
        Intent intent = tapMenu(R.string.menu_moreapp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(str(R.string.moreAppsUrl), intent.getDataString());
    }

    @Test
    public void supportOpensThisAppsStorePage() {
        start();
        Intent intent = tapMenu(R.string.menu_support_to_developer);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Unlike share, support uses the market scheme rather than the web URL.
        assertEquals("market://details?id=com.prilavex.oclock", intent.getDataString());
    }

    @Test
    public void leavingOnEveryThirdStartAsksForARating() {
        // The counter is preset to 2, so this launch makes it 3, a count that brings up the rate
        // dialog instead of the exit one.
        prefs().put(str(R.string.prefKeyRate), 2);
        start();
        activity.onBackPressed();
        // Yes on the rate dialog opens the store, stores prefKeyIsRated and finishes; all three
        // are checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_tvYes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.prilavex.oclock", store.getDataString());
        assertTrue(prefs().get(str(R.string.prefKeyIsRated), false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingOtherwiseAsksToExit() {
        // The counter is 1 after this launch, so the exit dialog appears.
        start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.are_you_sure_you_want_to_exit),
                ((android.widget.TextView) dialog.findViewById(R.id.dialog_warning_tvMessage)).getText().toString());
        dialog.findViewById(R.id.dialog_warning_tvYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clicksAndBackPressesHideTheKeyboard() {
        start();
        // Opening the feedback screen gives the keyboard a text field to attach to.
        tapMenu(R.string.menu_feedback);
        EditText note = activity.findViewById(R.id.feedback_fragment_edt_note);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The shadow input manager marks the keyboard as shown, so the next assertion can pass
        // only if the submit click hid it.
        imm.showSoftInput(note, 0);
        activity.findViewById(R.id.feedback_fragment_btn_submit).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // The keyboard is shown again so that the back press is checked on its own.
        imm.showSoftInput(note, 0);
        activity.onBackPressed();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void rateDialogCanBeCancelledAndNoFinishesUnrated() {
        // The preset 5 becomes 6 on this launch, another count that asks for a rating.
        prefs().put(str(R.string.prefKeyRate), 5);
        start();
        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(rate).isCancelable());
        rate.findViewById(R.id.dialog_warning_tvNo).performClick();
        assertTrue(activity.isFinishing());
        // No starts nothing, so the queue of started intents is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs().get(str(R.string.prefKeyIsRated), false));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        prefs().put(str(R.string.prefKeyRate), 2);
        start();
        // With checks on, startActivity throws ActivityNotFoundException for intents the package
        // manager cannot resolve, so the market intent fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(str(R.string.rateUrl) + "com.prilavex.oclock"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL has a resolving activity, so the rate tap can succeed only by falling
        // back to it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_tvYes).performClick();
        // Only the URI is compared; other fields of the started intent are left unchecked.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(prefs().get(str(R.string.prefKeyIsRated), false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogCannotBeCancelledAndNoStays() {
        start();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Unlike the rate dialog, the exit dialog ignores the back key and outside taps.
        assertFalse(shadowOf(exit).isCancelable());
        exit.findViewById(R.id.dialog_warning_tvNo).performClick();
        assertFalse(exit.isShowing());
        // No only dismisses the dialog, and the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onceRatedLeavingAlwaysAsksToExit() {
        // The count would prompt for a rating, but the rated flag takes precedence.
        prefs().put(str(R.string.prefKeyRate), 2);
        prefs().put(str(R.string.prefKeyIsRated), true);
        start();
        activity.onBackPressed();
        // The exit dialog is recognised by its message view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_tvMessage));
    }
}
