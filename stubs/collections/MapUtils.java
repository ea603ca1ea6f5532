// Stands in for kotlin.collections' toMap of pairs (as the tree names it): insertion order kept, a repeated key
// keeps the last value.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.Pair;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map toMap(Iterable pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (Object pair : pairs) {
            map.put(((Pair) pair).first, ((Pair) pair).second);
        }
        return map.isEmpty() ? EmptyMap.INSTANCE : map;
    }
}
