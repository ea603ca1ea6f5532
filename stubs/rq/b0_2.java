// Stand-in for kotlinx.coroutines' internal ThreadState (obfuscated rq.b0_2): the thread context elements of a context and the states their updates returned, index by index.
package rq;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class b0_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final ThreadContextElement<Object>[] c;
    private int i;

    @SuppressWarnings("unchecked")
    public b0_2(CoroutineContext context, int n) {
        this.a = context;
        this.b = new Object[n];
        this.c = new ThreadContextElement[n];
    }

    public void append(ThreadContextElement<Object> element, Object value) {
        b[i] = value;
        c[i++] = element;
    }
}
