// Stand-in for a reactive-streams internal pending limit request (library internal named by the tree).
package app.parcel;

public final class PendingRequest {
    public Object owner;
    public Object task;

    public PendingRequest(Object owner) {
        this.owner = owner;
    }
}
