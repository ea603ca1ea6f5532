/*
 * Reports the result of saving an address from the places screen: a failure dismisses the dialogs
 * and toasts the message, and a success dismisses the dialogs and leaves the screen.
 */
package places.flow;

import android.widget.Toast;

import api.ResponseCallback;

import com.bumptech.glide.f_2;
import com.ixravel.places.PlacesActivity;

import logging.Logger;

import preferences.AppPreferences;

public final class AddressSaveCallback implements ResponseCallback {
  /**
   * Its view must be a PlacesActivity, because both handlers cast it.
   */
  public final PlacesLocationHandler source;

  public AddressSaveCallback(PlacesLocationHandler source) {
    this.source = source;
  }

  @Override
  public final void onError(Object responseData) {
    Logger.logError(responseData);
    String message = f_2.b0(
            AppPreferences.getInstance().getTranslation("unable_to_save_address"), responseData, null);
    PlacesView view = source.view;
    ((PlacesActivity) view).dismissDialogs();
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(((PlacesActivity) view), message, 0).show();
  }

  @Override
  public final void onSuccess(Object responseData) {
    PlacesView view = source.view;
    ((PlacesActivity) view).dismissDialogs();
    ((PlacesActivity) view).onBackPressed();
    ((PlacesActivity) view).finish();
  }
}
