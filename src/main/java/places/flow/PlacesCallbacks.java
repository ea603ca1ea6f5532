/*
 * Groups several callbacks in one class, each of which casts the stored target to the type it
 * needs, so an instance only works for the callbacks that match what it was built with. A
 * PlacesActivity target serves the address dialog confirm and the location-settings result. A
 * PlacesStartup target serves camera-idle events, a MixpanelClient target serves property
 * increments, and the no-argument constructor's executor serves submitTask. Calling a callback on
 * any other target throws ClassCastException.
 */
package places.flow;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;

import app.services.AppLog;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.places.PlacesActivity;

import dialogs.DialogConfirmListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import mixpanel.IdentityStore;
import mixpanel.MixpanelClient;
import mixpanel.PreferencesLoadTask;

import org.json.JSONException;
import org.json.JSONObject;

import providers.ValueProvider;

/** Shared callback; {@code target} holds the object each callback works on (the places screen,
 *  the map startup, the analytics client or an executor). */
public final class PlacesCallbacks implements DialogConfirmListener, OnCompleteListener, GoogleMap.OnCameraIdleListener, ValueProvider {

  /**
   * Instance with a null target; get returns null for it.
   */
  public static final PlacesCallbacks EMPTY = new PlacesCallbacks(null);

  public final Object target;

  public PlacesCallbacks() {
    // Single-thread executor, so tasks from submitTask run one at a time, in submission order.
    this.target = Executors.newSingleThreadExecutor();
  }

  @Override
  public void onConfirm(Dialog dialog, String mobile, String label, String instructions) {
    dialog.dismiss();
    PlacesActivity activity = (PlacesActivity) this.target;
    activity.showLoadingDialog();
    // The entered values go back to saveAddress; when at least one is non-null, it sends the
    // address instead of reopening this dialog.
    activity.locationHandler.saveAddress(mobile, label, instructions);
  }

  public void incrementProperty(double increment, String property) {
    Object mixpanel = this.target;
    // Opt-out is checked before and after building the map, and either check stops the update.
    if (((MixpanelClient) mixpanel).hasOptedOutTracking()) {
      return;
    }
    HashMap<String, Number> json = new HashMap<>();
    json.put(property, increment);
    if (((MixpanelClient) mixpanel).hasOptedOutTracking()) {
      return;
    }
    JSONObject jsonObject = new JSONObject(json);
    try {
      // For property "visits" and increment 1.0, the message holds "$add": {"visits": 1.0} plus
      // the token, time and identity fields.
      jsonObject = buildProperties(jsonObject, "$add");
      MixpanelClient.recordPeopleMessage((MixpanelClient) mixpanel, jsonObject);
    } catch (JSONException ignored) {
      AppLog.error("MixpanelAPI.API", "Exception incrementing properties", ignored);
    }
  }

  /**
   * The returned FutureTask lets the caller wait for the preferences load; the target must be the
   * executor.
   */
  public FutureTask submitTask(Context context, String name, PlacesCallbacks listener) {
    PreferencesLoadTask loadTask = new PreferencesLoadTask(context, name, listener);
    FutureTask task = new FutureTask(loadTask);
    ((Executor) this.target).execute(task);
    return task;
  }

  @Override
  public void onCameraIdle() {
    PlacesStartup startup = (PlacesStartup) this.target;
    // skipGeocode suppresses exactly one idle event and is then cleared; otherwise the camera
    // centre is reverse-geocoded and addressPending is cleared.
    if (!startup.activity.skipGeocode) {
      startup.activity.addressPending = false;
      LatLng latLng = startup.activity.mapService.getCameraPosition().target;
      startup.activity.locationHandler.reverseGeocode(latLng);
    } else {
      startup.activity.skipGeocode = false;
    }
  }

  /**
   * Each identity read loads the store on first use while holding its lock, so the distinct id,
   * the device id and the persisted flag all come from a loaded store.
   */
  public JSONObject buildProperties(Object value, String action) throws JSONException {
    JSONObject message = new JSONObject();
    IdentityStore identity = ((MixpanelClient) this.target).identity;
    String distinctId;
    synchronized (identity) {
      if (!identity.loaded) {
        identity.load();
      }
      distinctId = identity.distinctId;
    }
    MixpanelClient mixpanel = (MixpanelClient) this.target;
    IdentityStore deviceIdentity = mixpanel.identity;
    String deviceId;
    synchronized (deviceIdentity) {
      if (!deviceIdentity.loaded) {
        deviceIdentity.load();
      }
      deviceId = deviceIdentity.deviceId;
    }
    message.put(action, value);
    message.put("$token", mixpanel.token);
    message.put("$time", System.currentTimeMillis());
    IdentityStore persistedIdentity = mixpanel.identity;
    boolean hadPersistedDistinctId;
    synchronized (persistedIdentity) {
      if (!persistedIdentity.loaded) {
        persistedIdentity.load();
      }
      hadPersistedDistinctId = persistedIdentity.hadPersistedDistinctId;
    }
    message.put("$had_persisted_distinct_id", hadPersistedDistinctId);
    // Null ids are left out of the message, and a distinct id fills both $distinct_id and
    // $user_id.
    if (deviceId != null) {
      message.put("$device_id", deviceId);
    }
    if (distinctId != null) {
      message.put("$distinct_id", distinctId);
      message.put("$user_id", distinctId);
    }
    message.put("$mp_metadata", mixpanel.sessionMetadata.getMetadata(false));
    return message;
  }

  @Override
  public Object get() {
    return this.target;
  }

  /**
   * The target must be the PlacesActivity. Only RESOLUTION_REQUIRED (6) reaches the ResolvableApiException cast;
   * other codes are printed and dropped.
   */
  @Override
  public void onComplete(Task task) {
    PlacesActivity activity = (PlacesActivity) this.target;
    try {
      ((Task<?>) task).getResult(ApiException.class);
      activity.onLocationSettingsResolved();
    } catch (ApiException exception) {
      exception.printStackTrace();
      if (exception.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
        try {
          ((ResolvableApiException) exception).startResolutionForResult(activity, 1);
        } catch (IntentSender.SendIntentException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public PlacesCallbacks(Object target) {
    this.target = target;
  }
}
