package sorting;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

/** Orders of the app's lists; kind 7: stores nearest first, those without a distance last. */
public final class IndexedComparator implements Comparator<Object> {
    private final Object owner;
    private final int kind;

    public IndexedComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Double a = ((Store) first).getAttributes().getDistance();
        Double b = ((Store) second).getAttributes().getDistance();
        return Double.compare(a == null ? Double.MAX_VALUE : a, b == null ? Double.MAX_VALUE : b);
    }
}
