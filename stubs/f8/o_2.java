// Stand-in for play-services-base's RemoteCall (obfuscated library internal named by the tree).
package f8;

public interface o_2 {
    void b(parcelable.j_2 client, Object completion);
}
