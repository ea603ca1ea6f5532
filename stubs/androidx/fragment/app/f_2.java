package androidx.fragment.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixravel.base.BaseActivity;

/**
 * Stand-in for an obfuscated merged-lambda class named by the tree. Kind 10: the onboarding's
 * configuration task has completed, so the loading dialog shown meanwhile goes.
 */
public final class f_2 implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 10) {
            ((BaseActivity) second).dismissDialogs();
        }
    }
}
