// Stands in for Retrofit's Converter as the tree names it: converts one value into another.
package conversion;

public interface Converter {
    Object convert(Object value);
}
