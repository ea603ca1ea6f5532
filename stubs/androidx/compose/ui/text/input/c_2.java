// Stand-in for an R8-merged lambda (obfuscated name in the tree): the order summary's result callback of the
// payment SDK's screen, which only logs the intent status it is handed.
package androidx.compose.ui.text.input;

import androidx.activity.result.ActivityResultCallback;

import logging.Logger;

public final class c_2 implements ActivityResultCallback<Object> {
    @Override
    public void onActivityResult(Object status) {
        Logger.logInfo("Payment intent result: " + status);
    }
}
