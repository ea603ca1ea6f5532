/*
 * Forwards each edit of the points input, as the whole current text, to the activity's points
 * subject.
 */
package com.ixravel.payment.views;

import android.text.Editable;
import android.text.TextWatcher;

/** The points input of the checkout (kind 1): every change goes into the points stream. */
public final class PointsTextWatcher implements TextWatcher {
    public final PaymentActivity activity;
    public final int kind;

    public PointsTextWatcher(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set from code also arrives here while the watcher is attached, so
        // UseAllClickListener detaches it around its own write.
        activity.pointsSubject.onNext(s.toString());
    }
}
