// Stand-in for kotlin.Unit.INSTANCE as the decompiled tree names it (obfuscated library internal named by the tree).
package runtime;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
