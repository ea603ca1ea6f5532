/*
 * Checks the favourites screen for a signed-in customer: the list loading, search filtering with
 * its no-match text, opening an item, and removing a favourite while a query is active. Each test
 * begins with saraFavourites, which is also what starts the backend. The @After stop depends on
 * that call having run.
 */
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
    /**
     * The exact no-match text. Tests wait for it after a query with no hits and expect it gone
     * once a query matches again.
     */
    private static final String NO_MATCH = "Sorry, we were unable to find something that matches your search.";
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signedInCustomersFavouritesLoadAndSearch() {
        Host host = saraFavourites();
        assertNotNull(host.find("Classic Burger"));
        // The customer has exactly two favourites in the backend data.
        assertEquals(2, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount());

        host.type("search", "pizza");
        assertNotNull(host.texts(), host.waitFor(NO_MATCH, 3000));
        // Clearing the query brings the full list back and removes the no-match text.
        host.type("search", "");
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        assertNull(host.find(NO_MATCH));

        // "burger" keeps Classic Burger and filters Orange Juice out.
        host.type("search", "burger");
        assertNotNull(host.find("Classic Burger"));
        assertNull(host.find("Orange Juice"));

        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Beef patty, cheese and our sauce", 5000));
    }

    @Test
    public void aSearchWithMatchesAfterOneWithoutHidesTheNoMatchText() {
        Host host = saraFavourites();

        host.type("search", "pizza");
        assertNotNull(host.texts(), host.waitFor(NO_MATCH, 3000));
        host.type("search", "burger");
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 3000));
        assertNull(host.texts(), host.find(NO_MATCH));
    }

    @Test
    public void removingAFavouriteWhileSearchingKeepsTheSearch() {
        Host host = saraFavourites();
        host.type("search", "burger");
        assertNull(host.find("Orange Juice"));

        // The row's item_add button opens its options. Removing the only match of the active query
        // yields the no-match text rather than the full list, so Orange Juice stays hidden.
        host.tapIn("Classic Burger", R.id.item_add);
        host.tap("Remove from favorites");
        assertNotNull(host.texts(), host.waitFor(NO_MATCH, 5000));
        assertNull(host.find("Orange Juice"));
    }

    /** Signs Sara in and opens her favourites from the bottom navigation. */
    private Host saraFavourites() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_favorites);
        // Orange Juice showing is the sign that the favourites list has loaded.
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        return host;
    }
}
