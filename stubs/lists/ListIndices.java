// Stands in for kotlin.collections' lastIndex as the tree names it.
package lists;

import java.util.List;

public final class ListIndices {
    private ListIndices() {
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
