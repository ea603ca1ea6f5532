// Stands in for kotlin.jvm.internal.Lambda as the merged lambda classes extend it (obfuscated: the decompiled
// subclasses name their own field "arity", which the real Lambda's arity property would clash with).
package kotlin.jvm.internal;

public abstract class p_2 {
    private final int parameterCount;

    protected p_2(int parameterCount) {
        this.parameterCount = parameterCount;
    }

    public int parameterCount() {
        return parameterCount;
    }
}
