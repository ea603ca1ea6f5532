/*
 * Callbacks through which auth code launches intents and ends the flow.
 */
package app.auth;

import android.content.Intent;

public interface AuthNavigator {
  void openIntent(Intent intent);

  void finishFlow();
}
