// Stands in for kotlin-reflect's TypedArrayValue (internal): an array constant of a declared type.
package constants;

import java.util.List;

import types.KotlinType;

public class TypedArrayValue extends ArrayValue {
    public TypedArrayValue(List value, KotlinType type) {
        super(value, type);
    }
}
