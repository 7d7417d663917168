/*
 * Keeps the running application in a static field from onCreate on, so getInstance() reaches it
 * without a Context, and builds a normal-weight Typeface from one of five platform font families.
 */
package com.prilavex.oclock;

import android.app.Application;
import android.graphics.Typeface;

/**
 * The application: keeps itself for the static getInstance() that renderers and PreferenceStore
 * use, and hands out the clock fonts, which are the platform's own families.
 */
public class AppDigitalClock extends Application {

    // Index 0 is the default family; the stored font index picks one of these.
    private static final String[] FONT_FAMILIES = {"sans-serif", "serif", "monospace", "sans-serif-condensed", "sans-serif-light"};

    private static AppDigitalClock instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppDigitalClock getInstance() {
        return instance;
    }

    public Typeface getTypeface(int index) {
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return Typeface.create(FONT_FAMILIES[index], Typeface.NORMAL);
    }
}
