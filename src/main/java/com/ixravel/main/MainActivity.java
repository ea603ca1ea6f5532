package com.ixravel.main;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ixravel.base.BaseActivity;
import com.lorenzo.android.R;

import preferences.AppPreferences;

/**
 * The home screen's host: toolbar and the home content.
 */
public class MainActivity extends BaseActivity {
    public static MainActivity instance;
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setToolbarTitle(AppPreferences.getInstance().getTranslation("home", getString(R.string.app_name)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBase();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }
}
