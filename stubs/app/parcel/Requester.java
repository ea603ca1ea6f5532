// Stand-in for a reactive-streams internal that requests more items (library internal named by the tree).
package app.parcel;

public interface Requester {
    void requestMore(long n);
}
