/*
 * Receives each change from an androidx.lifecycle Observer and forwards it to one of nine static
 * screen callbacks. The constructor fixes a selector and a DispatchTarget. Every onChanged call
 * passes the new value and that same target to the callback the selector picks. Beyond those two
 * final fields the class keeps no state, so one instance always routes to the same callback.
 */
package com.peldalio.sdk.android.card;

import androidx.lifecycle.Observer;

import com.peldalio.sdk.android.payment.PaymentFragment;
import com.peldalio.sdk.android.payout.PayoutFragment;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.FolderFragment;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImageFragment;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import dispatch.DispatchTarget;

public final class ObserverDispatcher implements Observer {
    // Selects which screen callback receives the observed value.
    public final int selector;
    /**
     * Passed unchanged as the second argument to whichever callback runs; onChanged never reads or
     * changes it.
     */
    public final DispatchTarget handler;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Selectors 0 to 7 each map to a fixed callback. Any other int, including negatives, falls
        // to the default branch, so both 8 and -1 call ImagePickerActivity.onObservedValue.
        switch (selector) {
            case  0:
                CardFragment.onObservedResult(obj, handler);
                return;

            case  1:
                CardFragment.onObservedValue(obj, handler);
                return;

            case  2:
                PaymentFragment.onObservedValue(obj, handler);
                return;

            case  3:
                PaymentFragment.onObservedResult(obj, handler);
                return;

            case  4:
                PayoutFragment.onObservedValue(obj, handler);
                return;

            case  5:
                PayoutFragment.onObservedResult(obj, handler);
                return;

            case  6:
                FolderFragment.onObservedValue(obj, handler);
                return;

            case  7:
                ImageFragment.onObservedValue(obj, handler);
                return;

            default:
                ImagePickerActivity.onObservedValue(obj, handler);
                return;

        }
    }

    /**
     * The target comes first and the selector second, the reverse of the field order, so callers
     * must not swap the two arguments.
     */
    public ObserverDispatcher(DispatchTarget dispatchTarget, int selector) {
        this.selector = selector;
        this.handler = dispatchTarget;
    }
}
