// Stand-in for kotlinx.coroutines' internal ThreadContext fold functions (obfuscated app.dispatch2.y_2): find the one element, count the elements, update each element's state.
package app.dispatch2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import rq.b0_2;

public final class y_2 {
    public static final Function2<Object, CoroutineContext.Element, Object> r = (found, element) -> {
        if (found != null) {
            return found;
        }
        return element instanceof ThreadContextElement ? element : null;
    };

    // Zero elements counts as 0, one element is the element itself, more are counted.
    public static final Function2<Object, CoroutineContext.Element, Object> l = (countOrElement, element) -> {
        if (!(element instanceof ThreadContextElement)) {
            return countOrElement;
        }
        int count = countOrElement instanceof Integer ? (Integer) countOrElement : 1;
        return count == 0 ? element : count + 1;
    };

    @SuppressWarnings("unchecked")
    public static final Function2<b0_2, CoroutineContext.Element, b0_2> x = (state, element) -> {
        if (element instanceof ThreadContextElement) {
            ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
            state.append(threadElement, threadElement.updateThreadContext(state.a));
        }
        return state;
    };

    private y_2() {
    }
}
