/*
 * Checks the rating prompt that follows a placed order. OrdersFragmentTest.placedOrder gives a
 * host with an order already placed. After the clock is advanced, the main screen asks about each
 * topic, and the submitted ratings land in the backend's order-feedbacks table.
 */
package com.ixravel.ratings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;
import harness.Host;

import com.google.gson.JsonObject;
import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderRatingsTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theRatingAlarmAfterAnOrderAsksItsTopicsAndSendsTheRatings() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.placedOrder(backend);
        // the application's prompt-rating-seconds after the order, the alarm opens the main screen with the order's topics
        host.settle(61000);
        // The prompt is checked on MainActivity before its question text is awaited.
        assertTrue(host.current() instanceof MainActivity);
        assertNotNull(host.texts(), host.waitFor("How was your order?", 5000));
        assertNotNull(host.find("Food"));
        host.tap("5");
        // After the Food rating, the Service topic must be showing for the second rating.
        assertNotNull(host.texts(), host.find("Service"));
        host.tap("4");
        host.type("rating_comment", "Hot and fresh");
        host.tap("SUBMIT");
        assertNotNull(host.texts(), host.waitFor("Thank you for your feedback", 3000));

        // Reads the first feedback row; the backend is new for each test, so it belongs to this
        // order.
        JsonObject feedback = backend.table("order-feedbacks").get(0).getAsJsonObject();
        assertEquals("3", feedback.getAsJsonObject("relationships").get("order").getAsString());
        // The ratings array pairs topic ids with scores in order: Food goes as topic 1 and Service
        // as topic 3, so the ids are not screen positions.
        assertEquals("[{\"topic-id\":\"1\",\"rating\":5},{\"topic-id\":\"3\",\"rating\":4}]",
                feedback.getAsJsonObject("attributes").get("ratings").toString());
        assertEquals("Hot and fresh", feedback.getAsJsonObject("attributes").get("comment").getAsString());
    }
}
