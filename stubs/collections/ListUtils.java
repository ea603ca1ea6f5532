// Stands in for kotlin.collections' toList as the tree names it: a copy as a list.
package collections;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(Iterable iterable) {
        List list = new ArrayList<>();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }
}
