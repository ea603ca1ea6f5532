// Stand-in for the payment SDK's activity-result contract (its core module is not in the tree and no
// registry serves it): starts the SDK's payment screen (PeldalioActivity) for an intent id; the result is the
// payment's status ("failed" when the screen gave none).
package com.peldalio.sdk.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.peldalio.sdk.android.PeldalioActivity;

public final class IntentContract extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object intentId) {
        return new Intent(context, PeldalioActivity.class).putExtra("intent_id", String.valueOf(intentId));
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        String status = intent == null ? null : intent.getStringExtra("status");
        return resultCode == Activity.RESULT_OK && status != null ? status : "failed";
    }
}
