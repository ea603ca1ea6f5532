package com.ixravel.payment;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import backend.StandInBackend;
import cart.CartHelper;
import harness.Host;
import com.ixravel.history.views.OrdersFragmentTest;
import preferences.AppPreferences;

/** From the start to checkout: signed in, pickup at a store, two burgers in the cart, the payment screen open. */
public final class CheckoutFixture {
    private CheckoutFixture() {
    }

    /** As toCheckout, for the concept of the key (picked before with the concept switch): its brand's card gateway pays. */
    public static Host toCheckout(StandInBackend backend, String conceptKey) {
        AppPreferences.getInstance().setKey(conceptKey);
        return toCheckout(backend);
    }

    public static Host toCheckout(StandInBackend backend) {
        Host host = toCart(backend);
        Context context = ApplicationProvider.getApplicationContext();
        // As the upsell page starts checkout.
        host.open(new Intent(context, PaymentActivity.class).putExtra("totalPrice", CartHelper.getTotal()).putExtra("fromUpsellPage", true));
        host.settle(1500);
        return host;
    }

    /** Signed in, pickup at Downtown, two burgers in the cart. */
    public static Host toCart(StandInBackend backend) {
        Context context = ApplicationProvider.getApplicationContext();
        Host host = OrdersFragmentTest.signedIn(backend);
        // What the order-type screen and the item screen leave behind: pickup at Downtown, two burgers.
        AppPreferences.getInstance().setOrderType(OrderType.PICKUP);
        AppPreferences.getInstance().setStore(new Gson().fromJson("{\"id\":\"1\",\"attributes\":{\"name\":\"Downtown\"}}", Store.class));
        MenuItem burger = new Gson().fromJson("{\"id\":\"1\",\"attributes\":{\"name\":\"Classic Burger\",\"price\":25.0,\"category-id\":\"1\"}}", MenuItem.class);
        CartHelper.addToCart(context, burger, null, 25.0, 0);
        CartHelper.addToCart(context, burger, null, 25.0, 0);
        return host;
    }
}
