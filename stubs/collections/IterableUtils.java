// Stands in for kotlin.collections' Iterable helpers as the tree names them (singleOrNull, firstOrNull,
// joinToString with its defaults mask; a null prefix or postfix reads as empty).
package collections;

import java.util.Iterator;

import functions.DispatchTarget;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static Object singleOrNull(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object single = iterator.next();
        return iterator.hasNext() ? null : single;
    }

    public static Object firstOrNull(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, DispatchTarget transform, int defaultsMask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object element : iterable) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(transform == null ? element : transform.invoke(element));
        }
        return builder.append(postfix == null ? "" : postfix).toString();
    }
}
