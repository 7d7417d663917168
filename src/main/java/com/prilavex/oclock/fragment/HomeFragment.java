/*
 * Inflates the home layout and fills its ViewPager with the clock pages, passing the child
 * fragment manager so the pages belong to this fragment. The title and drawer toggle are set both
 * when the views are built and when the fragment is shown again.
 */
package com.prilavex.oclock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.prilavex.oclock.R;
import com.prilavex.oclock.activity.MainActivity;
import com.prilavex.oclock.adapter.MainPagerAdapter;

/**
 * The home screen: the clock pages in a ViewPager. It shows the app title with the drawer toggle
 * whenever it is shown.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initViews(View view) {
        ((MainActivity) getActivity()).setToolbarTitle(R.string.app_name, false);
        ViewPager pager = findView(R.id.home_fragment_viewpager, view);
        pager.setAdapter(new MainPagerAdapter(getActivity(), getChildFragmentManager()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding happens while feedback covers this fragment, so being shown again is when the
        // toolbar must be restored.
        if (!hidden) {
            ((MainActivity) getActivity()).setToolbarTitle(R.string.app_name, false);
        }
    }
}
