/*
 * Supplies a fixed set of six tab fragments to a ViewPager, one fragment class per position.
 */
package com.prilavex.oclock.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilavex.oclock.tabs.FifthTabFragment;
import com.prilavex.oclock.tabs.FirstTabFragment;
import com.prilavex.oclock.tabs.FourthTabFragment;
import com.prilavex.oclock.tabs.SecondTabFragment;
import com.prilavex.oclock.tabs.SixthTabFragment;
import com.prilavex.oclock.tabs.ThirdTabFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh instance, and FragmentPagerAdapter only calls getItem when it
        // has no fragment for that position. Positions outside 0–5 fall back to the first tab.
        if (position == 0) {
            return FirstTabFragment.newInstance();
        } else if (position == 1) {
            return SecondTabFragment.newInstance();
        } else if (position == 2) {
            return ThirdTabFragment.newInstance();
        } else if (position == 3) {
            return FourthTabFragment.newInstance();
        } else if (position == 4) {
            return FifthTabFragment.newInstance();
        } else if (position == 5) {
            return SixthTabFragment.newInstance();
        }
        return FirstTabFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem, or the extra positions would show the first tab
        // again.
        return 6;
    }
}
