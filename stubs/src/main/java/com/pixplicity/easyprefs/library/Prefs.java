package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the EasyPrefs library, which no registry here serves: static access to one
 * SharedPreferences file, set up once through the Builder. Only the members the app calls.
 */
public final class Prefs {

    private static SharedPreferences preferences;

    private Prefs() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static final class Builder {
        private Context context;
        private int mode = Context.MODE_PRIVATE;
        private String prefsName;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public void build() {
            // Unlike EasyPrefs, this build passes an unset name on as null instead of using the
            // package name, and does not check for a missing context first.
            preferences = context.getSharedPreferences(prefsName, mode);
        }
    }
}
