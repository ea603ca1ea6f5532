package com.ixravel.base;

import android.app.Application;

import preferences.AppPreferences;

/**
 * The app's Application: opens the stored preferences before any screen starts.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPreferences.init(this);
        storage.CustomerSession.init(this);
    }
}
