package com.ixravel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signedInCustomersFavouritesLoadAndSearch() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_favorites);
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        assertNotNull(host.find("Classic Burger"));
        assertEquals(2, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount());

        String noMatch = "Sorry, we were unable to find something that matches your search.";
        host.type("search", "pizza");
        assertNotNull(host.texts(), host.waitFor(noMatch, 3000));
        host.type("search", "");
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        assertNull(host.find(noMatch));

        host.type("search", "burger");
        assertNotNull(host.find("Classic Burger"));
        assertNull(host.find("Orange Juice"));

        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Beef patty, cheese and our sauce", 5000));
    }

    @Test
    public void aSearchWithMatchesAfterOneWithoutHidesTheNoMatchText() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_favorites);
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));

        String noMatch = "Sorry, we were unable to find something that matches your search.";
        host.type("search", "pizza");
        assertNotNull(host.texts(), host.waitFor(noMatch, 3000));
        host.type("search", "burger");
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 3000));
        assertNull(host.texts(), host.find(noMatch));
    }

    @Test
    public void removingAFavouriteWhileSearchingKeepsTheSearch() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_favorites);
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        host.type("search", "burger");
        assertNull(host.find("Orange Juice"));

        host.tapIn("Classic Burger", R.id.item_add);
        host.tap("Remove from favorites");
        String noMatch = "Sorry, we were unable to find something that matches your search.";
        assertNotNull(host.texts(), host.waitFor(noMatch, 5000));
        assertNull(host.find("Orange Juice"));
    }
}
