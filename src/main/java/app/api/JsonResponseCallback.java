/*
 * Adapts a Retrofit reply for the app's ResponseCallback. onResponse turns the body text into a
 * JSONObject, wrapping a top-level JSON array under "translations", and hands it, or the parsed
 * error body, to the wrapped callback, while onFailure hands on the throwable. The class also acts
 * as a ResponseCallback itself: kind 0 moves the splash screen on to its startup route after both
 * success and error, and other kinds only pass the outcome to e_2.c0 or Logger.
 */
package app.api;

import okhttp3.ResponseBody;

import app.order.ActivityHolder;
import app.order.ActivityRef;

import api.ResponseCallback;

import com.bumptech.glide.e_2;
import com.ixravel.splash.SplashActivity;

import logging.Logger;

import json.JsonHandler;

import preferences.AppPreferences;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonResponseCallback implements Callback, ResponseCallback {

    /**
     * Selects how onSuccess and onError behave; only 0 has its own branch.
     */
    public final int kind;
    public final ResponseCallback callback;

    public JsonResponseCallback(ResponseCallback callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        switch (kind) {
            case 0: {
                e_2.c0(response.toString());

                // In kind 0, the wrapped callback must be an ActivityHolder whose held activity is
                // a SplashActivity, or the casts throw ClassCastException.
                final ActivityRef activity = ((ActivityHolder)callback).holder.activity;
                boolean isOnboardingComplete = AppPreferences.getInstance().isOnboardingComplete();
                boolean isGuestModePreference = AppPreferences.getInstance().isGuestMode();
                // Any nonzero force-location attribute counts as true: for example, 2 gives true
                // and 0 gives false.
                boolean forceLocation = AppPreferences.getInstance().getConfig().getAttributes().getForceLocation() != 0;
                ((SplashActivity) activity).routeStartup(isOnboardingComplete, isGuestModePreference, forceLocation);
                return;
            }
            default:
                e_2.c0(response.toString());
                return;
        }
    }

    @Override
    public void onError(Object error) {
        switch (kind) {
            // Routing runs before the error is logged, so startup goes on even when the request
            // failed.
            case 0: {
                final ActivityRef activity = ((ActivityHolder)callback).holder.activity;
                boolean isOnboardingComplete = AppPreferences.getInstance().isOnboardingComplete();
                boolean isGuestModePreference = AppPreferences.getInstance().isGuestMode();
                boolean forceLocation = AppPreferences.getInstance().getConfig().getAttributes().getForceLocation() != 0;
                ((SplashActivity) activity).routeStartup(isOnboardingComplete, isGuestModePreference, forceLocation);

                Logger.logError(error);
                return;
            }
            default:
                Logger.logError(error);
                return;
        }
    }

    /** Whether a reply's error is a cancelled call's (as onFailure hands it on). */
    public static boolean isCancelled(Object error) {
        return error instanceof IOException && "Canceled".equals(((IOException) error).getMessage());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        // A call cancelled while its reply was read fails as cancelled too, as one cancelled before its reply does.
        callback.onError(call.isCanceled() ? new IOException("Canceled") : t);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Starts as an empty string, so a successful reply with a null body reaches onSuccess as
        // "" rather than as a JSON object.
        Object resposneObject = "";
        try {
            if(response.isSuccessful()) {
                final Object body = response.body();
                if (body != null) {
                    final String resText = ((ResponseBody) body).string();

                    // a JSON array is wrapped into an object under "translations"
                    if (resText.length() > 0 && (String.valueOf(resText.charAt(0))
                            .equalsIgnoreCase("["))) {
                        final JSONArray jsonArray = new JSONArray(resText);
                        final JSONObject jSharedPrefrences = new JSONObject();
                        resposneObject = jSharedPrefrences;
                        jSharedPrefrences.put("translations", jsonArray);
                        JsonHandler.log(jSharedPrefrences);
                    } else {
                        final JSONObject json = new JSONObject(resText);
                        JsonHandler.log(json);
                        callback.onSuccess(json);
                        return;
                    }
                }

                callback.onSuccess(resposneObject);
            }
            else {
                // If the error body is not JSON, the JSONObject constructor throws, so onError
                // receives the JSONException instead of the body.
                final String  resposneObjectt = response.errorBody().string();
                final JSONObject json = new JSONObject(resposneObjectt);
                callback.onError(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}
