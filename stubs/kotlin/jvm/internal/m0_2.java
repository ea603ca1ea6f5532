// Stands in for kotlin.jvm.internal.TypeReference's private asString (obfuscated): a type's text.
package kotlin.jvm.internal;

public final class m0_2 {
    private final String name;
    private final boolean nullable;

    public m0_2(String name, boolean nullable) {
        this.name = name;
        this.nullable = nullable;
    }

    public String g(boolean convertPrimitiveToWrapper) {
        return name + (nullable ? "?" : "");
    }
}
