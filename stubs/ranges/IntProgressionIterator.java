// Stands in for kotlin.ranges.IntProgressionIterator (internal), whose hasNext the tree reads as a field.
package ranges;

import java.util.NoSuchElementException;

public class IntProgressionIterator {
    public boolean hasNext;
    private int next;
    private final int last;

    public IntProgressionIterator(int first, int last) {
        this.next = first;
        this.last = last;
        this.hasNext = first <= last;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
