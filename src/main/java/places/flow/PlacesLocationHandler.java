/*
 * Turns a device location or a map position into an address for the places screen and saves it as
 * a customer address. Location fixes and camera moves both go through reverseGeocode, which keeps
 * the first match in resolvedAddress. saveAddress then either sends that address or first opens a
 * dialog to collect the mobile, label and instructions.
 */
package places.flow;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.widget.Toast;

import app.api.ApiClient;
import app.location.LocationCallback;
import app.location.LocationTracker;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.addresses.views.AddAddressDialogFragment;
import com.ixravel.places.PlacesActivity;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import java.io.IOException;
import java.util.List;

import mvp.AuthPresenterContract;

import preferences.AppPreferences;
import storage.CustomerSession;

public final class PlacesLocationHandler implements LocationCallback, AuthPresenterContract {
  public final PlacesView view;

  /**
   * Last geocoder match, or null when the last completed lookup found none; saveAddress refuses to
   * save while it is null.
   */
  public Address resolvedAddress;

  public Geocoder geocoder;

  public LocationTracker loader;

  /**
   * Registers itself on the activity, so view must be a PlacesActivity.
   */
  public PlacesLocationHandler(PlacesView view) {
    this.view = view;
    ((PlacesActivity) view).locationHandler = this;
  }

  @Override
  public final void onLocationReceived(Location location) {
    // Updates stop at the first fix, so only one location is geocoded.
    loader.stopUpdates();
    reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()));
  }

  public final void saveAddress(String mobile, String label, String instructions) {
    Address address = resolvedAddress;
    PlacesView view = this.view;
    if (address == null) {
      String message = AppPreferences.getInstance()
              .getTranslation("unable_to_save_address");
      ((PlacesActivity) view).dismissDialogs();
      Toast.makeText(((PlacesActivity) view), message, 0).show();
      return;
    }
    // If any of the three values is set, the address is sent; when all are null the dialog has not
    // run yet, and its confirm calls back here with the values.
    if (mobile != null || label != null || instructions != null) {
      CreateCustomerAddressBody body =
              new CreateCustomerAddressBody("", label,
                      "", "", "", "", "",
                      address.getAddressLine(0),
                      Double.valueOf(address.getLatitude()),
                      Double.valueOf(resolvedAddress.getLongitude()),
                      mobile, instructions, "");
      ApiClient.createProductApi()
              .createCustomerAddress(body, CustomerSession.getInstance().getCustomerId(), new AddressSaveCallback(this));
      return;
    }
    PlacesCallbacks listener = new PlacesCallbacks(((PlacesActivity) view));
    AddAddressDialogFragment fragment = new AddAddressDialogFragment();
    fragment.listener = listener;
    fragment.address = null;
    fragment.show(((PlacesActivity) view).getSupportFragmentManager(), "AddAddressDialogFragment");
  }

  public final void reverseGeocode(LatLng latLng) {
    PlacesView view = this.view;
    try {
      // Asks for at most one result.
      List addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
      // The geocoder may return null when it has no match or no backend.
      resolvedAddress = addressList == null || addressList.isEmpty() ? null : (Address) addressList.get(0);
      // No match shows an empty name rather than failing.
      String locationName = resolvedAddress == null ? "" : resolvedAddress.getAddressLine(0);
      ((PlacesActivity) view).showResolvedAddress(latLng, locationName);
    } catch (IOException e) {
      e.printStackTrace();
      String message = AppPreferences.getInstance().getTranslation("an_error_occurred");
      ((PlacesActivity) view).dismissDialogs();
      Toast.makeText(((PlacesActivity) view), message, 0).show();
    }
  }
}
