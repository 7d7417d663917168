/*
 * Drives the feedback screen from the drawer of a started MainActivity and checks the intents it
 * starts, its alert, the toolbar's back mode and the banner. Started intents are read from
 * Robolectric's shadow of the activity and dialogs from ShadowDialog. A mail app is registered
 * with the package manager only in tests that need ACTION_SENDTO to resolve, and the rest see the
 * fallback chooser.
 */
package com.prilavex.oclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.prilavex.oclock.feedback.FeedbackFragment;
import com.prilavex.oclock.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackFragmentTest extends StartedApp {

    private Fragment home;

    /**
     * The home fragment is kept before feedback opens so the tests can see it hidden and shown
     * again.
     */
    private void openFeedback() {
        start();
        home = activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_content_main);
        tapMenu(R.string.menu_feedback);
    }

    /**
     * Checks the rating, types the note, presses submit and returns the next intent the activity
     * started, or null if it started none.
     */
    private Intent submit(int rating, String note) {
        ((RadioButton) activity.findViewById(rating)).setChecked(true);
        ((EditText) activity.findViewById(R.id.feedback_fragment_edt_note)).setText(note);
        activity.findViewById(R.id.feedback_fragment_btn_submit).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void installMailApp() {
        // A made-up component with a mailto SENDTO filter; CATEGORY_DEFAULT is needed because
        // implicit intents match only filters that carry it.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
    }

    @Test
    public void feedbackMailsTheRatingAndNoteAndBackReturnsToTheClocks() throws Exception {
        openFeedback();
        installMailApp();
        Toolbar toolbar = activity.findViewById(R.id.main_activity_toolbar);
        // In feedback the toolbar shows the feedback title and a plain back arrow instead of the
        // drawer arrow.
        assertEquals(str(R.string.label_feedback), activity.getSupportActionBar().getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        assertFalse(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerAdView).getVisibility());

        // The note is trimmed: "  nice clock " arrives as "nice clock" after the body text and the
        // rating word.
        Intent mail = submit(R.id.feedback_fragment_rb_good, "  nice clock ");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A bare mailto URI; the recipient travels in EXTRA_EMAIL.
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals(str(R.string.contact_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(str(R.string.label_feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(str(R.string.label_feedback_body) + " Good nice clock", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Clicks every ImageButton child of the toolbar, the navigation button among them, to go
        // back the way a user would.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Waiting for frames is relied on to let the back-stack pop and onHiddenChanged run.
        frames(5);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_content_main) instanceof HomeFragment);
        assertEquals(str(R.string.app_name), activity.getSupportActionBar().getTitle());
        // Back on the clocks the drawer arrow returns with the app title.
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
    }

    @Test
    public void feedbackHidesTheClocksAndBackShowsThemAgain() {
        openFeedback();
        assertTrue(home.isHidden());
        // One entry: the swap to feedback went on the back stack.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Back goes to the fragments first, even when the start counter would ask for a rating.
        prefs().put(str(R.string.prefKeyRate), 3);
        activity.onBackPressed();
        frames(5);
        // No rating dialog came up, although the counter was 3.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.isHidden());
        // Feedback is looked up by its simple class name, the tag it is taken to be added under.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getSimpleName()));
        assertEquals(str(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertTrue(((Toolbar) activity.findViewById(R.id.main_activity_toolbar)).getNavigationIcon() instanceof DrawerArrowDrawable);
    }

    @Test
    public void withoutARatingAnAlertShowsAndNothingIsSent() {
        openFeedback();
        // Submit with no rating chosen.
        activity.findViewById(R.id.feedback_fragment_btn_submit).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(str(R.string.error_msg_feedback), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(str(R.string.alert_ok), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Only an OK button shows; the negative one is GONE.
        assertEquals(View.GONE, alert.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // OK closes the alert and leaves the activity running; idle(0) lets the dismissal run.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eachRatingSendsItsOwnWordWithTheTrimmedNote() {
        openFeedback();
        installMailApp();
        // Radio ids and words pair by index, and rb_bed gives "Bad". A note of three spaces trims
        // to empty, so each text ends in the rating word and one space, for example the body
        // followed by " Excellent ".
        int[] ratings = {R.id.feedback_fragment_rb_excellent, R.id.feedback_fragment_rb_good, R.id.feedback_fragment_rb_ok,
                R.id.feedback_fragment_rb_notgreat, R.id.feedback_fragment_rb_bed};
        String[] words = {"Excellent", "Good", "OK", "Not great", "Bad"};
        for (int i = 0; i < ratings.length; i++) {
            assertEquals(str(R.string.label_feedback_body) + " " + words[i] + " ",
                    submit(ratings[i], "   ").getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void withoutAMailAppTheChooserOffersPlainText() {
        openFeedback();
        // With no mailto handler, the feedback falls back to a chooser.
        Intent chooser = submit(R.id.feedback_fragment_rb_bed, "late");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(str(R.string.send_feedback), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The wrapped intent is the one in the chooser's EXTRA_INTENT, an ACTION_SEND in plain
        // text with the same recipient and text.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/plain", email.getType());
        assertEquals(str(R.string.contact_mail), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(str(R.string.label_feedback_body) + " Bad late", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thePurchaseFlagHidesTheBannerAndLoadsNothing() {
        // The flag is stored before the screen opens, so the screen finds it set when it starts.
        prefs().put(str(R.string.prefKeyPurchase), true);
        openFeedback();
        TextView banner = activity.findViewById(R.id.bannerAdView);
        // The banner is gone and holds no text.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("", banner.getText().toString());
    }
}
