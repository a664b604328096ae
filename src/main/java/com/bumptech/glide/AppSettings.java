/*
 * App settings: typed reads from the app's default shared preferences, and the screen width.
 */
package com.bumptech.glide;

import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

public final class AppSettings {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getInt(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getFloat(key, defaultValue);
    }

    // The screen width in pixels.
    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }
}
