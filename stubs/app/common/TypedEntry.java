package app.common;

/** Stand-in for an R8-merged library class that app.logging.LogDefaults makes: a kind and a value. */
public final class TypedEntry {
    public final int kind;
    public final int value;

    public TypedEntry(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }
}
