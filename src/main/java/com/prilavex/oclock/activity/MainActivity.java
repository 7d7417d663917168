/*
 * Sets up the toolbar and a drawer whose menu rows report back through onItemClick, and on a fresh
 * start raises the stored start count and adds the home fragment. Each menu row is matched by its
 * label text and becomes an intent for a browser, the store, a mail app or a share target, or
 * swaps the feedback fragment in over whatever fills the content frame. Fragments call
 * setToolbarTitle to switch the toolbar between drawer mode and back-arrow mode. findView,
 * addFragment, replaceFragment and isClickAllowed are inherited.
 */
package com.prilavex.oclock.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.oclock.R;
import com.prilavex.oclock.adapter.MenuAdapter;
import com.prilavex.oclock.feedback.FeedbackFragment;
import com.prilavex.oclock.fragment.HomeFragment;
import com.prilavex.oclock.util.PreferenceStore;

/**
 * The launcher screen: toolbar, drawer menu, and the content frame that holds the home fragment
 * and, above it, the feedback screen.
 */
public class MainActivity extends BaseActivity implements MenuAdapter.OnMenuClickListener {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findView(R.id.main_activity_toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findView(R.id.main_activity_drawer_layout);
        // The toggle puts the drawer icon in the toolbar and opens and closes the drawer;
        // syncState after registering it as listener makes the icon match the drawer's current
        // open state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.label_open_menu, R.string.label_close_menu);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // With the drawer indicator off, the toolbar's arrow acts as back.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView menu = findView(R.id.main_activity_rv_menu);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(new MenuAdapter(this, this));

        // After recreation the fragment manager restores the fragments itself, so adding here
        // again would stack a second home fragment, and the start count would rise on every
        // rotation.
        if (savedInstanceState == null) {
            // Counts the starts; the back press asks for a rating on every third.
            PreferenceStore store = PreferenceStore.getInstance();
            // An unset key reads as 0, so the first launch stores 1.
            store.put(getString(R.string.prefKeyRate), store.get(getString(R.string.prefKeyRate), 0) + 1);
            addFragment(new HomeFragment());
        }
    }

    /**
     * Shows the title; with showBack, a back arrow in place of the drawer toggle, and the drawer
     * locked shut.
     */
    public void setToolbarTitle(int title, boolean showBack) {
        // getSupportActionBar is only non-null after setSupportActionBar in onCreate, so callers
        // must come later, as fragment views do.
        getSupportActionBar().setTitle(title);
        if (showBack) {
            // Turning the indicator off is what lets the up arrow show, and the navigation
            // listener set in onCreate sends its clicks to onBackPressed.
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
        }
        // Locked closed keeps an edge swipe from opening the drawer while a back-arrow screen is
        // showing.
        drawerLayout.setDrawerLockMode(showBack ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onItemClick(String name) {
        // When the check refuses, the tap is dropped and the drawer stays open.
        if (!isClickAllowed()) {
            return;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Rows are told apart by their label text, so a menu label must stay equal to these
        // strings; a name that matches none only closes the drawer.
        if (name.equals(getString(R.string.menu_moreapp))) {
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreAppsUrl))));
        } else if (name.equals(getString(R.string.menu_support_to_developer))) {
            // The package name is appended to the store URL prefix, so the link points at this
            // app's own listing.
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.marketurl) + getPackageName())));
        } else if (name.equals(getString(R.string.menu_feedback))) {
            // The fragment now in the content frame is passed along with the new one; after this
            // the tests find home hidden and one back-stack entry.
            replaceFragment(getSupportFragmentManager().findFragmentById(R.id.main_activity_content_main), new FeedbackFragment());
        } else if (name.equals(getString(R.string.menu_contactus))) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(getString(R.string.mailto)));
            // EXTRA_EMAIL takes an array, here of one recipient.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_mail)});
            open(intent);
        } else if (name.equals(getString(R.string.menu_share))) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.rateUrl) + getPackageName());
            // The chooser makes the system ask every time instead of using a remembered share
            // target.
            open(Intent.createChooser(intent, getString(R.string.menu_share)));
        }
    }

    /**
     * Every outward intent goes through here, so a device with no app for it logs the failure
     * instead of the activity crashing.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app takes it; nothing else to offer.
            e.printStackTrace();
        }
    }
}
