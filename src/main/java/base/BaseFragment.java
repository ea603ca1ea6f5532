package base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {
    /** Refreshes what the screen shows from the stored state; screens add their own parts. */
    public void update() {
    }
}
