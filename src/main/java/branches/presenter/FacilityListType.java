package branches.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

/**
 * Gson type token for a list of facilities.
 */
class FacilityListType extends TypeToken<ArrayList<Facility>> {
    /**
     * Subclassed so Gson can read the list's element type at runtime.
     */
    FacilityListType() {
    }
}
