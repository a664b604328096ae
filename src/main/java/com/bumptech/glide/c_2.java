/*
 * App settings and small shared helpers: typed reads from the app's default shared preferences,
 * the screen width, and path options.
 */
package com.bumptech.glide;

import android.preference.PreferenceManager;

import app.parse.PathOptions;

import com.fongmi.android.tv.App;

public final class c_2 {

    public static boolean y(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getBoolean(key, defaultValue);
    }

    public static int E(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getInt(key, defaultValue);
    }

    public static float D(String key, float defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getFloat(key, defaultValue);
    }

    // The screen width in pixels.
    public static int H() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static PathOptions a0(String str) {
        return new PathOptions(str);
    }
}
