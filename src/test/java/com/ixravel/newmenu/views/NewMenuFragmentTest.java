/*
 * Checks the home menu: the backend's categories and items, the category tabs, search with its
 * empty state, and switching branch. start launches the app signed out in English before each
 * test, and stop ends the backend after it.
 */
package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.lorenzo.android.R;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NewMenuFragmentTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        host = Host.launch(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void homeShowsTheBackendsCategoriesWithTheirItems() {
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
        String texts = host.texts();
        // Category names and the burger items all show on first load.
        for (String shown : new String[]{"Burgers", "Sides", "Drinks", "Classic Burger", "Chicken Burger", "Veggie Burger"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }

        host.tap("Drinks");
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 2000));
        assertNotNull(host.find("Cola"));
        // Mineral Water does not show among the Drinks.
        assertNull(host.find("Mineral Water"));
    }

    @Test
    public void searchFindsAnItemOrShowsTheEmptyState() {
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
        host.tap("card_search");
        host.type("search_text", "juice");
        RecyclerView list = (RecyclerView) host.waitFor("menu_items_search_list", 3000);
        assertNotNull(host.texts(), list);
        // "juice" matches exactly one row, and its item_name is Orange Juice.
        assertEquals(1, list.getChildCount());
        assertEquals("Orange Juice", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());

        host.type("search_text", "pizza");
        // A query with no match shows the empty-state text.
        assertNotNull(host.texts(), host.waitFor("No item found", 2000));
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void choosingAnotherBranchReloadsTheMenuWithItsItemsAndPrices() {
        assertNotNull(host.texts(), host.waitFor("Veggie Burger", 5000));
        // At the default branch, Downtown, the Veggie Burger and a 25.00 price show.
        assertNotNull(host.find("25.00"));

        host.tap("card_order_type");
        host.tap("Pickup");
        host.tap("Riverside");
        // Declining the curbside prompt keeps this a plain pickup at Riverside.
        host.tap("NO, THANKS");
        host.tap("confirm");
        // Riverside's menu shows a 27.00 price, drops Veggie Burger and the 25.00 price, and still
        // lists Classic Burger.
        assertNotNull(host.texts(), host.waitFor("27.00", 5000));
        assertNull(host.texts(), host.find("Veggie Burger"));
        assertNull(host.find("25.00"));
        assertNotNull(host.find("Classic Burger"));
    }
}
