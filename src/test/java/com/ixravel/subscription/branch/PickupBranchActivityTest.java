/*
 * Checks the pickup-branch screen reached from a subscription plan. pickBranchOfAPlan() is the
 * shared path: launch, open subscription plans from the side menu, choose a plan and its 20 days
 * option, press PICK BRANCH and allow the permission request. Each test sets the device position
 * before that path, and stop() clears the static position after stopping the backend.
 */
package com.ixravel.subscription.branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import locationclient.StandInLocationService;
import mapdelegate.StandInMap;
import mapdelegate.StandInMapFragment;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickupBranchActivityTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
        StandInLocationService.position = null;
    }

    /** A plan's PICK BRANCH from the side menu's subscription plans, the location allowed. */
    private Host pickBranchOfAPlan() {
        Host host = OrdersFragmentTest.launched(backend);
        OrdersFragmentTest.open(host, R.id.nav_subscription_plans);
        host.tap("Keto Breakfast and Lunch Plan Lite (40 meals)");
        host.tap("20 days");
        host.tap("PICK BRANCH");
        // Allows the permission request that PICK BRANCH raises.
        host.answerPermission(true);
        return host;
    }

    @Test
    public void storesAreListedNearestFirstAndThePickedOneIsReturnedAsThePickupStore() {
        // the device stands next to Riverside, about 10 km north of Downtown
        StandInLocationService.setPosition(24.78, 46.74);
        Host host = pickBranchOfAPlan();
        PickupBranchActivity activity = (PickupBranchActivity) host.current();
        String texts = host.texts();
        // indexOf finds the first occurrence of each name in the screen text, so Riverside must
        // come before Downtown; the message shows the whole text on failure.
        assertTrue(texts, texts.indexOf("Riverside") < texts.indexOf("Downtown"));

        // Picking a store other than the nearest checks that the choice is not simply the first
        // row.
        host.row("Downtown").performClick();
        host.settle(1500);
        assertEquals("Downtown", activity.orderTypeLocation.getText().toString());
        host.tap("confirm");

        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(activity.isFinishing());
        // The id is checked against the presenter's own store object rather than a literal, so it
        // follows the backend's data.
        assertEquals(activity.presenter.getStore(1, true).getId(), result.getStringExtra("selectedId"));
        assertEquals("Downtown", result.getStringExtra("branchName"));
    }

    @Test
    public void theMapMarksTheDeviceOnceItsLocationIsAllowed() {
        StandInLocationService.setPosition(24.78, 46.74);
        Host host = pickBranchOfAPlan();
        PickupBranchActivity activity = (PickupBranchActivity) host.current();
        StandInMap map = ((StandInMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.order_type_map)).map;
        // The device marker is matched by exact LatLng equality with the position set above, so
        // the coordinates must reach the map unrounded.
        assertTrue(map.markers.stream().anyMatch(m -> m.getPosition().equals(new LatLng(24.78, 46.74))));
        // The camera is centred on the device position, not on a store.
        assertEquals(new LatLng(24.78, 46.74), map.camera.target);
    }
}
