/*
 * Shows the splash layout, then at once opens MainActivity with home set and a forceLocation flag
 * from the stored config, and finishes itself.
 */
package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;

import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;

import preferences.AppPreferences;

public class GatewayActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        boolean isForceLocation = false;
        // Any nonzero forceLocation value in the config sets the flag.
        if (AppPreferences.getInstance().getConfig().getAttributes().getForceLocation() != 0)
            isForceLocation = true;

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", true);
        intent.putExtra("forceLocation", isForceLocation);
        startActivity(intent);
        // Finishing keeps Back from returning here.
        finish();
    }
}
