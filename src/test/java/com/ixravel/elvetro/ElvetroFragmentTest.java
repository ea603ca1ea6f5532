package com.ixravel.elvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import backend.StandInBackend;
import harness.Host;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.main.NavigationActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ElvetroFragmentTest {
    private StandInBackend backend;

    @Before
    public void start() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The car screen as the order-type screen opens it (curbside). */
    private Host openCars() {
        Host host = OrdersFragmentTest.signedIn(backend);
        host.open(new Intent(host.current(), NavigationActivity.class).putExtra("navigation", R.id.nav_elvetro).putExtra("elvetro", true));
        assertNotNull(host.texts(), host.waitFor("ABC 123", 5000));
        return host;
    }

    private JsonObject car(String plate) {
        JsonArray cars = backend.table("cars");
        for (int i = 0; i < cars.size(); i++) {
            JsonObject a = cars.get(i).getAsJsonObject().getAsJsonObject("attributes");
            if (a.get("plate-number").getAsString().equals(plate)) return a;
        }
        return null;
    }

    @Test
    public void addEditDeleteAndPickACar() {
        Host host = openCars();
        host.type("plate_number_text", "XYZ 789");
        host.tap("maker_color_constraint");
        host.tap("Other");
        assertFalse(host.find("add_new_car").isEnabled());
        host.tap("car_color_constraint");
        host.tap("#FFFFFF");
        host.tap("add_new_car");
        assertNotNull(host.texts(), host.waitFor("XYZ 789", 5000));
        assertEquals("Other", car("XYZ 789").get("car-maker-name").getAsString());

        host.tap("EDIT");
        host.tapIn("ABC 123", R.id.edit);
        host.type("plate_number_text", "ABC 999");
        host.tap("save");
        assertNotNull(host.texts(), host.waitFor("ABC 999", 5000));
        assertNotNull(car("ABC 999"));
        host.tapIn("ABC 999", R.id.delete);
        host.tap("DELETE");
        assertEquals(1, backend.table("cars").size());
        host.tap("DONE");

        assertFalse(host.find("confirm").isEnabled());
        host.tap("XYZ 789");
        Activity screen = host.current();
        host.tap("confirm");
        assertEquals("XYZ 789", AppPreferences.getInstance().getSelectedCar().attributes.plateNumber);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("elvetro", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingThePickedCarClearsThePickAndTheLastShowsTheEmptyList() {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putString("Car", "{\"id\": \"1\"}").commit();
        Host host = openCars();
        assertTrue(host.find("confirm").isEnabled());
        host.tap("EDIT");
        host.tapIn("ABC 123", R.id.delete);
        host.tap("DELETE");
        assertEquals(0, backend.table("cars").size());
        assertFalse(host.find("confirm").isEnabled());
        assertNotNull(host.texts(), host.find("NO CARS REGISTERED YET"));
    }
}
