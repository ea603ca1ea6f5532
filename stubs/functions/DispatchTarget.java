// Stands in for kotlin's Function1 as the tree names it: a block called with one value.
package functions;

public interface DispatchTarget {
    Object invoke(Object value);
}
