/*
 * Carries the popular-now screen's single argument, a string stored under "menuArray", between a
 * navigation Bundle and typed access; fromBundle reads it and toBundle writes it back under the
 * same key.
 */
package menunav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/** Safe Args arguments of the popular-now grid (nav_popular_now): its items as a JSON array. */
public class PopularNowFragmentArgs implements NavArgs {
    @Nullable
    private String menuArray;

    private PopularNowFragmentArgs() {
    }

    @NonNull
    public static PopularNowFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PopularNowFragmentArgs __result = new PopularNowFragmentArgs();
        bundle.setClassLoader(PopularNowFragmentArgs.class.getClassLoader());
        // An absent key gives null, which the getter then returns as is.
        __result.menuArray = bundle.getString("menuArray");
        return __result;
    }

    @Nullable
    public String getMenuArray() {
        return menuArray;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("menuArray", menuArray);
        return __result;
    }
}
