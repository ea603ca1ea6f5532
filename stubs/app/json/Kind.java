// Stand-in for an R8-merged tag class (one int-tagged instance per message kind; library internal named by the tree).
package app.json;

public final class Kind {
    public final int tag;

    public Kind(int tag) {
        this.tag = tag;
    }
}
