// Stand-in for GMS's ListenerHolder.ListenerKey under its obfuscated name (library internal named by the tree): the
// listener and the type it is registered under.
package f8;

public final class j_2 {
    public final Object listener;
    public final String type;

    public j_2(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).listener == listener && ((j_2) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
