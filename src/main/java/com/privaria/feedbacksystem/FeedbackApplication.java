/*
 * Sets up the easyprefs Prefs store once, when the process starts, backed by a private
 * shared-preferences file; the static Prefs calls in the screens and tests read and write this
 * store.
 */
package com.privaria.feedbacksystem;

import android.app.Application;
import android.content.ContextWrapper;

import com.privaria.feedbacksystem.helpers.PreferenceKeys;
import com.pixplicity.easyprefs.library.Prefs;

public class FeedbackApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(PreferenceKeys.SHARED_PREF)
                .build();
    }
}
