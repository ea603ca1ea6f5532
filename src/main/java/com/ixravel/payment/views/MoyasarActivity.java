package com.ixravel.payment.views;

import android.content.Intent;
import android.os.Bundle;

import com.ixravel.base.BaseActivity;
import com.moyasar.android.sdk.Moyasar;

/**
 * Pays an order with Moyasar: the amount (in halalas), the publishable key and the order as the
 * description go to the Moyasar service; the payment's id and status come back as the result.
 */
public class MoyasarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra("order_id");
        double amount = getIntent().getDoubleExtra("order_amount", 0);
        Moyasar.Payment payment = Moyasar.pay(getIntent().getStringExtra("api_key"), Math.round(amount * 100), "Order " + orderId);
        Intent result = new Intent();
        result.putExtra("moyasar_id", payment.id);
        result.putExtra("moyasar_status", payment.status);
        result.putExtra("order_id", orderId);
        setResult(RESULT_OK, result);
        finish();
    }
}
