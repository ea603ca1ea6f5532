// Stands in for kotlin-reflect's predefined-signature function builder (internal): a method's name, its parameter
// types with qualifiers and its return type (void until set).
package enhancement;

import java.util.ArrayList;

import tuples.Pair;

public class FunctionBuilder {
    public final Object owner;
    public final String name;
    public final ArrayList parameters = new ArrayList<>();
    public Pair returnType = new Pair("V", null);

    public FunctionBuilder(Object owner, String name) {
        this.owner = owner;
        this.name = name;
    }
}
