/*
 * Drives the add-address flow from a signed-in session and checks the row the backend stores. Each
 * test gets a new backend from Host.serve() in serve(), and stop() stops it and clears the static
 * StandInLocationService.position so a position set here does not carry into the next test. The
 * test grants fine location, seeds the geocoder of the activity's locationHandler with one
 * Address, and pans the map to that address. It then confirms, fills the note screen and reads the
 * addresses table.
 */
package com.ixravel.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;

import backend.StandInBackend;
import harness.Host;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.history.views.OrdersFragmentTest;

import java.util.Collections;
import java.util.Locale;

import locationclient.StandInLocationService;
import mapdelegate.StandInMap;
import mapdelegate.StandInMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlacesActivityTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
        // position is static, so it outlives this test instance unless it is reset here.
        StandInLocationService.position = null;
    }

    @Test
    public void theAddressUnderThePannedMapIsSavedWithItsDetails() {
        Host host = OrdersFragmentTest.signedIn(backend);
        // Granted up front, before the device position is set and the places screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInLocationService.setPosition(24.70, 46.70);
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
        host.tap("card_order_type");
        assertNotNull(host.texts(), host.waitFor("ADD A NEW ADDRESS", 3000));
        host.tap("ADD A NEW ADDRESS");
        PlacesActivity activity = (PlacesActivity) host.current();
        // The map is taken from the fragment behind places_map so the test can move its camera
        // directly.
        StandInMap map = ((StandInMapFragment) activity.getSupportFragmentManager().findFragmentById(com.lorenzo.android.R.id.places_map)).map;

        Address olaya = new Address(Locale.US);
        olaya.setAddressLine(0, "Olaya Street 5");
        olaya.setLatitude(24.7136);
        olaya.setLongitude(46.6753);
        // The geocoder returns this single address for location lookups, so the line shown after
        // the pan comes from it.
        shadowOf(activity.locationHandler.geocoder).setFromLocation(Collections.singletonList(olaya));
        map.moveCamera(new LatLng(24.7136, 46.6753));
        host.settle(500);
        assertNotNull(host.texts(), host.find("Olaya Street 5"));

        // Row count before confirming; the new row is expected at index before, appended after the
        // existing ones.
        int before = backend.table("addresses").size();
        host.tap("place_confirm");
        assertNotNull(host.texts(), host.find("NOTE TO DRIVER"));
        host.tap("ivWork");
        host.type("note", "Gate 2");
        host.tap("confirm");
        host.settle(1500);
        JsonArray addresses = backend.table("addresses");
        assertEquals(before + 1, addresses.size());
        // The saved fields are read from the new row's attributes object.
        JsonObject saved = addresses.get(before).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("Olaya Street 5", saved.get("line1").getAsString());
        assertEquals("Work", saved.get("label").getAsString());
        assertEquals("Gate 2", saved.get("instructions").getAsString());
        // The telephone is not entered in this test, so it comes from the session that signedIn
        // set up.
        assertEquals("966500000001", saved.get("telephone").getAsString());
        assertEquals(24.7136, saved.get("lat").getAsDouble(), 1e-6);
        // Saving finishes the places screen, and the new address then shows on the screen under
        // it.
        assertTrue(activity.isFinishing());
        assertNotNull(host.texts(), host.waitFor("Olaya Street 5", 3000));
    }
}
