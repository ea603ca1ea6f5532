/*
 * Fades the logo in over one second and gives the fade a SplashAnimationListener built on this
 * activity, which also serves as the ActivityRef that later steps route through. loadApplication
 * sends the application request with the environment's headers and hands the reply to an
 * ActivityHolder wrapping this activity. routeStartup then opens onboarding or the gateway and
 * closes the splash.
 */
package com.ixravel.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixravel.base.BaseActivity;
import com.ixravel.main.GatewayActivity;
import com.ixravel.onboarding.views.OnboardingActivity;
import com.lorenzo.android.R;

import app.api.ApiClient;
import app.api2.ApplicationApi;
import app.dispatch.ApiEnvironment;
import app.order.ActivityHolder;
import app.order.ActivityRef;

/**
 * The launcher: shows the logo, loads the application configuration for the stored concept key,
 * then routes to onboarding or through the gateway to the home screen.
 */
public class SplashActivity extends BaseActivity implements ActivityRef {
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        image = findViewById(R.id.image);
        initServices();
        // The launch intent's data is stored in the session before any routing, because
        // routeStartup finishes this activity and its intent goes with it.
        session.SessionHolder.keepDeepLink(getIntent().getData());
        // Alpha runs from fully clear to fully opaque over 1000 ms.
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(1000L);
        animation.setAnimationListener(new SplashAnimationListener(this, false, null));
        image.startAnimation(animation);
    }

    /** Requests the application; ActivityHolder stores it and routes onward. */
    public void loadApplication() {
        ApiClient client = new ApiClient(0);
        client.handle(((ApplicationApi) client.service).getApplications(ApiEnvironment.instance.getHeaders()), new ActivityHolder(this));
    }

    public void routeStartup(boolean isOnboardingComplete, boolean isGuestMode, boolean forceLocation) {
        Intent intent;
        if (!isOnboardingComplete) {
            intent = new Intent(this, OnboardingActivity.class);
            // forceLocation reaches only the onboarding screen; the gateway intent carries no
            // extras.
            intent.putExtra("forceLocation", forceLocation);
        } else {
            intent = new Intent(this, GatewayActivity.class);
        }
        startActivity(intent);
        // Finishing drops the splash from the back stack, so pressing back on the next screen does
        // not come back here.
        finish();
    }
}
