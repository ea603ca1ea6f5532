// Stand-in for an R8-merged pair class named by the tree (here GMS's registration/unregistration pair, third unused).
package core;

public final class LocaleManager {
    public final Object first;
    public final Object second;
    public final Object third;

    public LocaleManager(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.third = null;
    }
}
