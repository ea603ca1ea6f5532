// Stands in for an R8-merged Play services success listener (obfuscated, no public name): hands a task's result
// to the given callback.
package androidx.compose.ui.graphics.colorspace;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class a_2 implements OnSuccessListener<Object> {
    private final Function1<Object, ?> callback;

    public a_2(Function1<Object, ?> callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
