// Stand-in for play-services-base's Api.AnyClient (obfuscated library internal named by the tree).
package parcelable;

public interface j_2 {
}
