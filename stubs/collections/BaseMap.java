// Stands in for kotlin.collections.AbstractMap's synthetic accessor (its entry toString is private): an entry
// as "key=value", the map itself as "(this Map)".
package collections;

import java.util.AbstractMap;
import java.util.Map;

public abstract class BaseMap extends AbstractMap<Object, Object> {
    public static String _access$toString(BaseMap map, Map.Entry<?, ?> entry) {
        return text(map, entry.getKey()) + "=" + text(map, entry.getValue());
    }

    private static String text(Object map, Object value) {
        return value == map ? "(this Map)" : String.valueOf(value);
    }
}
