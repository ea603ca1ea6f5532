// Stand-in for the Mixpanel SDK's SharedPreferencesLoader task as the tree names it (library internal): opens the named
// preferences and hands them to the listener.
package mixpanel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

import places.flow.PlacesCallbacks;

public final class PreferencesLoadTask implements Callable<SharedPreferences> {
    private final Context context;
    private final String name;
    private final PlacesCallbacks listener;

    public PreferencesLoadTask(Context context, String name, PlacesCallbacks listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public SharedPreferences call() {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (listener != null) {
            listener.get();
        }
        return preferences;
    }
}
