// Stands in for kotlin.ranges.IntRange as the tree names it.
package ranges;

public class IntRange extends IntProgression {
    public IntRange(int first, int last) {
        super(first, last);
    }
}
