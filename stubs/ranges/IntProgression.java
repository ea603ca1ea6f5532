// Stands in for kotlin.ranges.IntProgression as the tree names it: first to last by one.
package ranges;

public class IntProgression {
    public final int first;
    public final int last;

    public IntProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(first, last);
    }
}
