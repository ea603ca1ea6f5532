package com.ixravel.branches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.newmenu.views.NewMenuHomePageFragmentTest;

import backend.StandInBackend;
import harness.Host;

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
public class BranchesActivityTest {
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

    @Test
    public void storesAreListedAndMarkedNearestFirstAndAMarkerWindowShowsItsBranch() {
        Host host = NewMenuHomePageFragmentTest.launchOnHomePage(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInLocationService.setPosition(24.78, 46.74);
        assertNotNull(host.texts(), host.waitFor("Our branches", 5000));
        host.tap("Our branches");
        host.settle(2000);

        BranchesActivity activity = (BranchesActivity) host.current();
        RecyclerView list = activity.findViewById(com.lorenzo.android.R.id.branches_list);
        assertEquals(host.texts(), 2, list.getChildCount());
        String texts = host.texts();
        assertTrue(texts, texts.indexOf("Riverside") < texts.indexOf("Downtown"));

        StandInMap map = ((StandInMapFragment) activity.getSupportFragmentManager().findFragmentById(com.lorenzo.android.R.id.branches_map)).map;
        assertEquals(2, map.markers.size());
        assertEquals("Riverside", map.markers.get(0).getTitle());
        assertEquals(24.78, map.camera.target.latitude, 1e-6);

        map.tapInfoWindow(map.markers.get(1));
        assertTrue(host.texts(), host.texts().contains("+966110000001"));
    }
}
