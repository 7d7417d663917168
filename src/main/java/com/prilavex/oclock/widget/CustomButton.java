/*
 * Builds only from layout XML: the sole constructor is the two-argument one that inflation calls,
 * and nothing over AppCompatButton changes.
 */
package com.prilavex.oclock.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's own tag for this view in the layouts.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
