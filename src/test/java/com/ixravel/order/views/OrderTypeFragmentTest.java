package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorenzo.android.R;

import backend.StandInBackend;
import harness.Host;
import preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderTypeFragmentTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void pickupListsTheStoresNearestFirstAndTheMenuHeaderShowsTheChosenOne() {
        // the device stands next to Riverside, about 10 km north of Downtown
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.7740);
        here.setLongitude(46.7380);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        host.tap("card_order_type");
        host.tap("Pickup");
        assertEquals("Downtown", storeName(0));
        host.tap("location");
        assertEquals("Riverside", storeName(0));
        assertEquals("Downtown", storeName(1));

        tapStore("Riverside");
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("PICK UP FROM", 3000));
        assertNotNull(host.find("Riverside"));
    }

    @Test
    public void dineInAsksForTheTableNumber() {
        host.tap("card_order_type");
        host.tap("Dine In");
        tapStore("Downtown");
        assertNotNull(host.texts(), host.waitFor("Select Table", 2000));
        host.type("table_number", " 12 ");
        host.tap("confirm");
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("DINE IN AT", 3000));
        assertNotNull(host.find("Downtown"));
        assertEquals("12", AppPreferences.getInstance().getTableNumber());

        // the saved number comes back for the same store; an empty one is kept as none
        host.tap("card_order_type");
        host.tap("Dine In");
        tapStore("Downtown");
        assertEquals("12", ((TextView) host.find("table_number")).getText().toString());
        host.type("table_number", "");
        host.tap("confirm");
        assertEquals("", AppPreferences.getInstance().getTableNumber());
    }

    private void tapStore(String name) {
        RecyclerView list = (RecyclerView) host.find("stores_recycler_view");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(storeName(i))) {
                list.getChildAt(i).performClick();
                host.settle(1500);
                return;
            }
        }
        throw new AssertionError("no store " + name + "\n" + host.texts());
    }

    private String storeName(int position) {
        RecyclerView list = (RecyclerView) host.find("stores_recycler_view");
        return ((TextView) list.getChildAt(position).findViewById(R.id.store_name)).getText().toString();
    }
}
