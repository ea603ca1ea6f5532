// Stand-in for measurement's flag value supplier interface (library internal named by the tree).
package app.parcel;

public interface FlagSupplier {
    Object get();
}
