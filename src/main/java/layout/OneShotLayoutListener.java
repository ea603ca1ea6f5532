/*
 * Runs a callback after the RecyclerView's next global layout pass, then removes itself from the
 * view tree so the callback runs at most once per registration.
 */
package layout;

import android.view.ViewTreeObserver;

import androidx.navigation.a0;
import androidx.recyclerview.widget.RecyclerView;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final kotlin.jvm.functions.Function0 action;
    public final RecyclerView recyclerView;

    public OneShotLayoutListener(RecyclerView recyclerView, a0 callback) {
        // The callback is stored in the Function0 field, so the a0 that is passed in must be a
        // Function0.
        this.action = callback;
        this.recyclerView = recyclerView;
    }

    // runs the action once, then unregisters itself
    @Override
    public final void onGlobalLayout() {
        // The action runs before the listener is removed, so if the action throws, the listener
        // stays registered and runs again on the next layout.
        this.action.invoke();
        this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
