// Stand-in for kotlinx.coroutines' internal Symbol (obfuscated app.dispatch.v): a named sentinel.
package app.dispatch;

public final class v {
    public final String a;
    public final int b;

    public v(String name, int kind) {
        this.a = name;
        this.b = kind;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
