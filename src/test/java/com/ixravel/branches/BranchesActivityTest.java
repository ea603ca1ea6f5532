package com.ixravel.branches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.history.views.OrdersFragmentTest;

import com.google.gson.JsonParser;

import backend.StandInBackend;
import branches.presenter.BranchesPresenterImpl;
import harness.Host;

import locationclient.LocationClient;
import locationclient.StandInLocationService;
import mapdelegate.StandInMap;
import mapdelegate.StandInMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BranchesActivityTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
        // The static position outlives the test, so it is reset here.
        StandInLocationService.position = null;
    }

    @Test
    public void storesAreListedAndMarkedNearestFirstAndAMarkerWindowShowsItsBranch() {
        Host host = OrdersFragmentTest.launched(backend);
        BranchesActivity activity = openBranches(host);
        RecyclerView list = activity.findViewById(com.lorenzo.android.R.id.branches_list);
        // Two stores are served, and because the device sits near Riverside, Riverside comes
        // before Downtown in the screen text.
        assertEquals(host.texts(), 2, list.getChildCount());
        String texts = host.texts();
        assertTrue(texts, texts.indexOf("Riverside") < texts.indexOf("Downtown"));

        StandInMap map = ((StandInMapFragment) activity.getSupportFragmentManager().findFragmentById(com.lorenzo.android.R.id.branches_map)).map;
        assertEquals(2, map.markers.size());
        assertEquals("Riverside", map.markers.get(0).getTitle());
        // The camera centres on latitude 24.78, the position openBranches gives the device.
        assertEquals(24.78, map.camera.target.latitude, 1e-6);

        // Tapping the second marker's info window opens that branch, whose phone number then
        // appears.
        map.tapInfoWindow(map.markers.get(1));
        assertTrue(host.texts(), host.texts().contains("+966110000001"));
    }

    @Test
    public void aFixWhileTheStoresAreStillPagingInListsEachStoreOnce() {
        // a hundred far stores make four pages of the list (30 a page)
        for (int i = 10; i < 110; i++) {
            // Ids 10 to 109 stay clear of the existing stores' ids. The 100 new stores plus the 2
            // existing ones make 102, which at 30 a page is pages of 30, 30, 30 and 12.
            backend.add("locations", JsonParser.parseString("{\"id\": \"" + i + "\", \"attributes\": {\"name\": \"Jeddah " + i
                    + "\", \"lat\": 21.5, \"lng\": 39.2, \"timezone\": \"Asia/Riyadh\"}, \"opening-hours\": []}").getAsJsonObject());
        }
        Host host = OrdersFragmentTest.launched(backend);
        BranchesActivity activity = openBranches(host);
        RecyclerView list = activity.findViewById(com.lorenzo.android.R.id.branches_list);
        assertEquals(102, list.getAdapter().getItemCount());

        // the location button reloads the list; tapped again once the reload has its first page, while the
        // further pages are still coming
        activity.findViewById(com.lorenzo.android.R.id.location).performClick();
        // Idles the main looper until the presenter's store count moves off 102, which shows the
        // reload has begun. After 10 seconds the assertion fails with "no reload".
        for (long end = System.currentTimeMillis() + 10000; ((BranchesPresenterImpl) activity.presenter).stores.size() == 102; ) {
            assertTrue("no reload", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The second tap lands while later pages of the first reload are still arriving. The final
        // count of exactly 102 shows that no store was listed twice.
        activity.findViewById(com.lorenzo.android.R.id.location).performClick();
        host.settle(3000);
        assertEquals(102, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeAFixStopsTheLocationUpdates() {
        // the device has no fix yet, so the first fix that stops the updates never comes
        Host host = OrdersFragmentTest.launched(backend);
        OrdersFragmentTest.open(host, com.lorenzo.android.R.id.nav_branches);
        host.answerPermission(true);
        host.tap("location");
        BranchesActivity activity = (BranchesActivity) host.current();
        LocationClient service = ((BranchesPresenterImpl) activity.presenter).locationTracker.client.connection();
        // With no fix yet, the client still has a listener registered.
        assertFalse(service.listeners.isEmpty());

        host.back();
        host.settle(1000);
        assertTrue(activity.isDestroyed());
        // Destroying the screen must remove that listener, because no fix will ever arrive to
        // remove it.
        assertTrue(service.listeners.isEmpty());
    }

    /** The branch locator from the side menu, on a device near Riverside that allows its location, once its stores have loaded. */
    private static BranchesActivity openBranches(Host host) {
        // Set before the screen opens, so its first location request already sees a position near
        // Riverside.
        StandInLocationService.setPosition(24.78, 46.74);
        OrdersFragmentTest.open(host, com.lorenzo.android.R.id.nav_branches);
        host.answerPermission(true);
        host.settle(2000);
        return (BranchesActivity) host.current();
    }
}
