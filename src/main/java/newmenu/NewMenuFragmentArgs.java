/*
 * Reads and writes the menu screen's "categoryId" argument; fromBundle stores it in a map, so
 * getCategoryId and toBundle always find a non-null string there.
 */
package newmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** Safe Args arguments of the menu screen (nav_menu): the category to open, "" for none. */
public class NewMenuFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private NewMenuFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewMenuFragmentArgs __result = new NewMenuFragmentArgs();
        bundle.setClassLoader(NewMenuFragmentArgs.class.getClassLoader());
        // A missing key defaults to "", but a key present with a null value is rejected with
        // IllegalArgumentException rather than defaulted.
        if (bundle.containsKey("categoryId")) {
            String categoryId = bundle.getString("categoryId");
            if (categoryId == null) {
                throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("categoryId", categoryId);
        } else {
            __result.arguments.put("categoryId", "");
        }
        return __result;
    }

    @NonNull
    public String getCategoryId() {
        return (String) arguments.get("categoryId");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key even when the value is "", so a Bundle passed back through fromBundle
        // gives the same id.
        __result.putString("categoryId", getCategoryId());
        return __result;
    }
}
