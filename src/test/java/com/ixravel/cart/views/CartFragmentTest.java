package com.ixravel.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorenzo.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import harness.Host;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
    }

    @After
    public void stop() {
        backend.stop();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void itemsFromTheMenuShowWithQuantityPriceAndModifiersAndTheButtonsChangeTheTotal() throws Exception {
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tapIn("Chicken Burger", R.id.item_add);
        // a customised burger, kept as the item screen keeps it: the item with its chosen extras
        AppPreferences.getInstance().saveCart(AppPreferences.getInstance().getCart().put(new JSONObject()
                .put("item-id", "1").put("category-id", "1").put("name", "Classic Burger").put("price", 28.0).put("quantity", 1)
                .put("item", new JSONObject("{\"id\": \"1\", \"attributes\": {\"name\": \"Classic Burger\", \"price\": 25.0, \"category-id\": \"1\","
                        + " \"image\": \"" + backend.baseUrl() + "images/item-1.png\"}, \"modifier-groups\": [{\"attributes\": {\"name\": \"Extras\"},"
                        + " \"modifier-items\": [{\"id\": \"3\", \"attributes\": {\"translated-name\": {\"en-us\": \"Extra cheese\"}, \"price\": 3.0,"
                        + " \"quantity\": 1, \"selected\": true}}]}]}"))));
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("Extra cheese(1)", 5000));

        View chicken = host.row("Chicken Burger");
        assertEquals("2", text(chicken, R.id.quantity));
        assertEquals("SAR 46.00", text(chicken, R.id.total_price));
        View classic = host.row("Classic Burger");
        assertEquals("1", text(classic, R.id.quantity));
        assertEquals("SAR 28.00", text(classic, R.id.total_price));
        assertEquals("SAR 74.00", ((TextView) host.find("total")).getText().toString());

        host.tapIn("Chicken Burger", R.id.plus);
        assertEquals("3", text(host.row("Chicken Burger"), R.id.quantity));
        assertEquals("SAR 97.00", ((TextView) host.find("total")).getText().toString());
        host.tapIn("Chicken Burger", R.id.minus);
        assertEquals("SAR 46.00", text(host.row("Chicken Burger"), R.id.total_price));
        assertEquals("SAR 74.00", ((TextView) host.find("total")).getText().toString());
        host.tapIn("Classic Burger", R.id.delete);
        assertTrue(host.texts(), host.find("Classic Burger") == null);
        assertEquals("SAR 46.00", ((TextView) host.find("total")).getText().toString());
        assertEquals(2, AppPreferences.getInstance().getCartCount());
    }
}
