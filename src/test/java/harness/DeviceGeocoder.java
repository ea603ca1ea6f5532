/*
 * Robolectric shadow for Geocoder. It reports a geocoder as present and answers every reverse
 * lookup with exactly one address at the asked coordinates, whose line is the address system
 * property or a fixed default.
 */
package harness;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The start command's geocoder: a position is named with the address given as -Daddress. */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.getDefault());
        // maxResults is ignored, and without -Daddress the default line is used.
        address.setAddressLine(0, System.getProperty("address", "Olaya Street 5, Riyadh"));
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return Collections.singletonList(address);
    }
}
