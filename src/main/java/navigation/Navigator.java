package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Goes on from a sign-in to where the caller was heading: the arguments (the "checkout" flag) go
 * back to the screen that opened the sign-in, as its "checkout" result.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void start(Bundle args, Fragment fragment) {
        fragment.getParentFragmentManager().setFragmentResult("checkout", args);
    }
}
