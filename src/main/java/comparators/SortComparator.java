/*
 * Orders menu items by ascending getSort(), so sort values 3, 1, 2 come out as 1, 2, 3. A
 * non-MenuItem argument throws ClassCastException.
 */
package comparators;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

/** Kind 16: menu items by their sort position. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((MenuItem) a).getSort(), ((MenuItem) b).getSort());
    }
}
