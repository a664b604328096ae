/*
 * The application named in the manifest. It keeps the running instance so that static helpers can
 * reach the app's context, resources and settings.
 */
package com.fongmi.android.tv;

import android.app.Application;

import app.util.CompatUtils;
import app.util.TypefaceCompat;

public class App extends Application {

    // Set when the application is created; null before that.
    public static App instance;

    // The CompatUtils the app builds its typefaces with.
    public static final CompatUtils compat = new TypefaceCompat();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
