package base;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialog fragments. */
public class BaseDialogFragment extends DialogFragment {
    /** Closes the host screen's loading and message dialogs. */
    public void dismissDialogs() {
        if (getActivity() != null) {
            ((com.ixravel.base.BaseActivity) getActivity()).dismissDialogs();
        }
    }
}
