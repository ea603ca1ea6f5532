package app.order;

import api.ResponseCallback;

import app.api.JsonResponseCallback;

import preferences.AppPreferences;

import org.json.JSONObject;

/**
 * Callback of the splash screen's application request: stores the application configuration,
 * then lets JsonResponseCallback kind 0 route the splash screen onward.
 */
public final class ActivityHolder implements ResponseCallback {
    public final ActivityHolder holder = this;
    public final ActivityRef activity;

    public ActivityHolder(ActivityRef activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof JSONObject) {
            AppPreferences.getInstance().saveApplication((JSONObject) response);
        }
        new JsonResponseCallback(this, 0).onSuccess(response);
    }

    @Override
    public void onError(Object error) {
        new JsonResponseCallback(this, 0).onError(error);
    }
}
