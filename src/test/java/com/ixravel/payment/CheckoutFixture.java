package com.ixravel.payment;

import static org.junit.Assert.assertNotNull;

import com.lorenzo.android.R;

import backend.StandInBackend;
import harness.Host;
import com.ixravel.history.views.OrdersFragmentTest;

/** From the start to checkout as the customer goes: signed in, pickup at Downtown, two burgers in the cart, past the upsell. */
public final class CheckoutFixture {
    private CheckoutFixture() {
    }

    /** As toCheckout, with the concept of that name picked with the side menu's concept switch: its brand's card gateway pays. */
    public static Host toCheckout(StandInBackend backend, String concept) {
        // picked signed out, as the action files do: the signed-in side menu is longer than the screen
        Host host = OrdersFragmentTest.launched(backend);
        OrdersFragmentTest.open(host, R.id.nav_concept);
        host.tap(concept);
        host.tap("save");
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 10000));
        host.signIn("sara@example.com", "secret123");
        return checkout(host, null, null);
    }

    public static Host toCheckout(StandInBackend backend) {
        return checkout(OrdersFragmentTest.signedIn(backend), null, null);
    }

    /** As toCheckout, with the coupon code sent from the cart's coupon field, shown applied there by its description. */
    public static Host toCheckoutWithCoupon(StandInBackend backend, String coupon, String description) {
        return checkout(OrdersFragmentTest.signedIn(backend), coupon, description);
    }

    /** From the home screen (the menu, or the home page of an application with that design), whose order type and cart views share ids. */
    private static Host checkout(Host host, String coupon, String description) {
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 10000));
        host.tap("order_type");
        host.tap("Pickup");
        host.tap("Downtown");
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
        host.tap("Classic Burger");
        host.tap("quantity_plus");
        host.tap("add_to_cart");
        host.tap("cart_quantity");
        assertNotNull(host.texts(), host.waitFor("checkout", 5000));
        if (coupon != null) {
            host.type("coupon_input", coupon);
            host.ime("coupon_input");
            assertNotNull(host.texts(), host.waitFor(description, 5000));
        }
        host.tap("checkout");
        assertNotNull(host.texts(), host.waitFor("place_order", 5000));
        host.tap("place_order");
        assertNotNull(host.texts(), host.waitFor("btn_place_order", 5000));
        return host;
    }
}
