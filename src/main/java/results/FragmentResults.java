package results;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Hands a screen's result to the screen that opened it: the hosting activity's result (OK, the values as extras). */
public final class FragmentResults {
    private FragmentResults() {
    }

    public static void setResult(Bundle result, Fragment fragment) {
        fragment.requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(result));
    }
}
