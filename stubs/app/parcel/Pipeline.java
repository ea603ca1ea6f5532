// Stand-in for a reactive-streams internal owner of a bounded channel (library internal named by the tree).
package app.parcel;

public interface Pipeline {
    interface Channel {
        void setLimit(long limit);
    }

    Channel getChannel();
}
