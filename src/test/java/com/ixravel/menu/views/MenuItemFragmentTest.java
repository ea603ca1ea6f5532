/*
 * Checks a menu item's detail screen reached from home: choosing a size, its description and
 * option groups, priced extras, quantity, and the cart badge after adding. The setup repeats
 * OrdersFragmentTest.launched inline, and the backend is started here and stopped in @After.
 */
package com.ixravel.menu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class MenuItemFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void itemShowsItsChoicesAndAddingItCountsInTheCartBar() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        // commit stores the flag synchronously, before the app launches.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));

        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 5000));
        host.tap("Large");
        String texts = host.texts();
        ((RecyclerView) host.find("menu_item_list")).scrollToPosition(5);
        host.settle(500);
        texts += host.texts();
        for (String shown : new String[]{"Beef patty, cheese and our sauce", "Regular", "Extras", "(Select up to 2)", "Lettuce", "Onion"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        host.tap("Extra cheese (+3.00 SAR)");
        host.tap("Beef bacon (+4.00 SAR)");
        host.tap("quantity_plus");
        // At quantity 2, the asserted 68.00 is two of 34.00, that is one Large burger plus the
        // 3.00 and 4.00 extras.
        assertEquals("Add to cart  68.00 SAR", ((TextView) host.find("add_to_cart")).getText().toString());

        host.tap("add_to_cart");
        TextView count = (TextView) host.waitFor("cart_quantity", 3000);
        assertNotNull(host.texts(), count);
        // The cart badge counts both units added in one go.
        assertEquals("2", count.getText().toString());
    }
}
