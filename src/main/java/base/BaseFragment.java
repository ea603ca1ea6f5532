package base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {
    /** Refreshes what the screen shows from the stored state; screens add their own parts. */
    public void update() {
    }

    public void showLoadingDialog() {
        ((com.ixravel.base.BaseActivity) requireActivity()).showLoadingDialog();
    }

    public void dismissDialogs() {
        if (getActivity() != null) {
            ((com.ixravel.base.BaseActivity) getActivity()).dismissDialogs();
        }
    }

    public void showAlertDialog(boolean cancelable, android.content.Context context, String title, String message, String positiveButtonText, kotlin.jvm.functions.Function0<kotlin.Unit> positiveListener) {
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positiveButtonText, (dialog, which) -> positiveListener.invoke()).show();
    }
}
