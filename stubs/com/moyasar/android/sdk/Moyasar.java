// Stand-in for the Moyasar card-payment service (the Moyasar Android SDK is served by no registry reached
// here). A billing service: every payment is answered "failed" unless a test's own call sets nextStatus.
package com.moyasar.android.sdk;

public final class Moyasar {
    /** The status the next payment gets ("paid", "failed"); tests may set it, the app never does. */
    public static String nextStatus = "failed";
    private static int count;

    private Moyasar() {
    }

    /** A payment's id and status. */
    public static final class Payment {
        public final String id;
        public final String status;

        Payment(String id, String status) {
            this.id = id;
            this.status = status;
        }
    }

    /** Charges the amount (in the currency's smallest unit) with the publishable key. */
    public static synchronized Payment pay(String publishableKey, long amount, String description) {
        if (publishableKey == null || publishableKey.isEmpty() || amount <= 0) {
            return new Payment("failed", "failed");
        }
        return new Payment("pay_" + (++count), nextStatus);
    }
}
