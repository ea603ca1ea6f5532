package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;

import backend.StandInBackend;
import harness.Host;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.places.PlacesActivity;
import com.lorenzo.android.R;

import java.util.Collections;
import java.util.Locale;

import locationclient.StandInLocationService;
import mapdelegate.StandInMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
        // The position is static, so clearing it keeps one test's location out of the next.
        StandInLocationService.position = null;
    }

    @Test
    public void addAnAddressSavesThePlaceOnTheMapAndTheAccountListsIt() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        addOlayaStreet5(host);

        assertEquals(AccountActivity.class, host.current().getClass());
        assertNotNull(host.texts(), host.waitFor("Olaya Street 5", 3000));
        assertNotNull(host.find("King Fahd Road 12"));
    }

    @Test
    public void theAddressKeepsTheWholeMobileOfTheCustomer() {
        backend = Host.serve();
        // the number holds the dialing code's digits again after it
        JsonObject sara = backend.table("customers").get(0).getAsJsonObject();
        // The edited row is passed to backend.add before sign-in, so the session carries this
        // mobile.
        sara.getAsJsonObject("attributes").addProperty("mobile", "+966509661234");
        backend.add("customers", sara);
        Host host = OrdersFragmentTest.signedIn(backend);
        addOlayaStreet5(host);

        assertNotNull(host.texts(), host.waitFor("Olaya Street 5", 3000));
        // Reads the newest address row, the last one in the table.
        JsonObject saved = backend.table("addresses").get(backend.table("addresses").size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        // Only the leading + is dropped: all twelve digits stay, including the dialing code's
        // digits that recur later in the number.
        assertEquals("966509661234", saved.get("telephone").getAsString());
    }

    /** From the account screen: ADD AN ADDRESS, the map on Olaya Street 5, and the details dialog's CONFIRM. */
    private void addOlayaStreet5(Host host) {
        OrdersFragmentTest.open(host, R.id.nav_account);
        // Granting fine location lets the places screen read the position set just below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInLocationService.setPosition(24.70, 46.70);
        // Waiting for the existing address makes sure the account screen has loaded before the
        // tap.
        assertNotNull(host.texts(), host.waitFor("King Fahd Road 12", 3000));
        host.tap("ADD AN ADDRESS");
        PlacesActivity places = (PlacesActivity) host.current();
        Address olaya = new Address(Locale.US);
        olaya.setAddressLine(0, "Olaya Street 5");
        olaya.setLatitude(24.7136);
        olaya.setLongitude(46.6753);
        // Robolectric's shadow geocoder is stubbed before the camera moves, so a lookup after the
        // move returns this address.
        shadowOf(places.locationHandler.geocoder).setFromLocation(Collections.singletonList(olaya));
        ((StandInMapFragment) places.getSupportFragmentManager().findFragmentById(R.id.places_map)).map.moveCamera(new LatLng(24.7136, 46.6753));
        // Settling lets the camera move's handling run before the place is confirmed.
        host.settle(500);
        host.tap("place_confirm");
        host.tap("confirm");
    }
}
