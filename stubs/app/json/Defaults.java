// Stand-in for an R8-merged tag class (library internal named by the tree).
package app.json;

public final class Defaults {
    public final int tag;

    public Defaults(int tag) {
        this.tag = tag;
    }
}
