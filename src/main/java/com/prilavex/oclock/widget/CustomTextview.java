/*
 * Builds only from layout XML: the sole constructor is the two-argument one that inflation calls,
 * and nothing over AppCompatTextView changes.
 */
package com.prilavex.oclock.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's own tag for this view in the layouts.
 */
public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
