/*
 * Base for fragments that run initViews once their view exists and report every click to
 * TimeFormat.onUserInteraction with the hosting activity.
 */
package com.prilavex.oclock.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavex.oclock.util.TimeFormat;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super with the view returned by onCreateView, so subclasses look up their
        // children here.
        initViews(view);
    }

    public abstract void initViews(View view);

    @Override
    public void onClick(View v) {
        TimeFormat.onUserInteraction(getActivity());
    }

    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public <T extends View> T findView(int id, View view) {
        return (T) view.findViewById(id);
    }
}
