package com.ixravel.base;

import android.app.Application;

import preferences.AppPreferences;

/**
 * The app's Application: opens the stored preferences before any screen starts.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
        storage.CustomerSession.init(this);
    }
}
