package com.ixravel.elvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;
import harness.Host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
// a phone's screen: the pickup list shows Riverside under Downtown
@Config(qualifiers = "w411dp-h800dp")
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

    /** The car screen as a signed-in customer reaches it: pickup at Riverside (curbside-enabled), then the curbside prompt's yes. */
    private Host openCars() {
        Host host = OrdersFragmentTest.signedIn(backend);
        host.tap("card_order_type");
        host.tap("Pickup");
        host.tap("Riverside");
        host.tap("elvetro_proceed");
        // Waits up to five seconds for the customer's existing car "ABC 123" and uses the screen's
        // texts as the failure message. Every test here starts from that one listed car.
        assertNotNull(host.texts(), host.waitFor("ABC 123", 5000));
        return host;
    }

    /**
     * Reads the backend's raw table rather than the screen, so the assertions see what the app
     * actually sent. Returns the attributes of the first row whose plate matches, or null when no
     * row matches.
     */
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
        // With only a plate and a maker chosen, the add button stays disabled. It enables once a
        // colour is picked too.
        assertFalse(host.find("add_new_car").isEnabled());
        host.tap("car_color_constraint");
        host.tap("#FFFFFF");
        host.tap("add_new_car");
        assertNotNull(host.texts(), host.waitFor("XYZ 789", 5000));
        // The maker chosen as "Other" reaches the backend row under that same name.
        assertEquals("Other", car("XYZ 789").get("car-maker-name").getAsString());

        // EDIT switches the list into edit mode, where each row has its own edit and delete
        // buttons. tapIn reaches them through the row's plate text.
        host.tap("EDIT");
        host.tapIn("ABC 123", R.id.edit);
        host.type("plate_number_text", "ABC 999");
        host.tap("save");
        assertNotNull(host.texts(), host.waitFor("ABC 999", 5000));
        assertNotNull(car("ABC 999"));
        host.tapIn("ABC 999", R.id.delete);
        host.tap("DELETE");
        // Of the two cars, the renamed one is the one deleted, so only XYZ 789 remains.
        assertEquals(1, backend.table("cars").size());
        host.tap("DONE");

        // After DONE leaves edit mode, confirm stays disabled until a car is picked from the list.
        assertFalse(host.find("confirm").isEnabled());
        host.tap("XYZ 789");
        host.tap("confirm");
        // Confirming stores the picked car in AppPreferences, where later screens read it.
        assertEquals("XYZ 789", AppPreferences.getInstance().getSelectedCar().attributes.plateNumber);
        // the order type screen shows the car; its confirm makes the order a curbside pickup at Riverside
        assertNotNull(host.texts(), host.find("XYZ 789"));
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("ELVETRO PICKUP FROM", 3000));
        assertNotNull(host.find("Riverside"));
    }

    @Test
    public void aMakerWithALogoPickedAfterOneWithoutShowsOnlyItsLogo() {
        Host host = openCars();
        host.tap("maker_color_constraint");
        host.tap("Other");
        assertNotNull(host.texts(), host.find("maker_other_text"));
        host.tap("maker_color_constraint");
        host.tap("Toyota");
        // The maker_other_text field appears only for "Other". Picking a listed maker afterwards
        // must remove it, which is checked as a null find.
        assertEquals(host.texts(), null, host.find("maker_other_text"));
    }

    @Test
    public void deletingThePickedCarClearsThePickAndTheLastShowsTheEmptyList() {
        Host host = openCars();
        host.tap("ABC 123");
        assertTrue(host.find("confirm").isEnabled());
        host.tap("EDIT");
        host.tapIn("ABC 123", R.id.delete);
        host.tap("DELETE");
        // Deleting the only car empties the table and clears the earlier pick with it, so confirm
        // turns disabled again and the empty-list text shows.
        assertEquals(0, backend.table("cars").size());
        assertFalse(host.find("confirm").isEnabled());
        assertNotNull(host.texts(), host.find("NO CARS REGISTERED YET"));
    }
}
