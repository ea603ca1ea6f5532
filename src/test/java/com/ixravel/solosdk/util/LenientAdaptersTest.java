/*
 * Checks that the lenient Gson adapters read values sent in the wrong JSON type. A Gson with one
 * adapter per field type parses two JSON strings into Item, whose fields cover int, double,
 * String, boolean and List<String>.
 */
package com.ixravel.solosdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LenientAdaptersTest {
    /**
     * Plain field holder; Gson fills it by reflection, matching field names to JSON keys.
     */
    static class Item {
        int count;
        double price;
        String code;
        boolean active;
        List<String> tags;
    }

    @Test
    public void lenientFormsAreRead() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(String.class, new StringTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(new TypeToken<List<String>>() {}.getType(), new StringListTypeAdapter<String>())
                .create();
        // Numbers come as strings, and the number 12.50 comes where a string is due and is read as
        // "12.50", trailing zero kept. The boolean is "TRUE" in capitals, and the list is a
        // JSON-encoded string.
        Item item = gson.fromJson("{\"count\":\"12\",\"price\":\"2.5\",\"code\":12.50,\"active\":\"TRUE\",\"tags\":\"[\\\"a\\\",\\\"b\\\"]\"}", Item.class);
        assertEquals(12, item.count);
        assertEquals(2.5, item.price, 0);
        assertEquals("12.50", item.code);
        assertTrue(item.active);
        assertEquals(Arrays.asList("a", "b"), item.tags);
        // Unusable forms fall back: true as an int gives 0, false as a string gives "false", 1 as
        // a boolean gives true and an object for the list gives an empty list; price is absent and
        // not checked.
        Item other = gson.fromJson("{\"count\":true,\"code\":false,\"active\":1,\"tags\":{}}", Item.class);
        assertEquals(0, other.count);
        assertEquals("false", other.code);
        assertTrue(other.active);
        assertEquals(0, other.tags.size());
    }
}
