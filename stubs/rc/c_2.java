// Stand-in for Firebase's Provider (obfuscated library internal named by the tree).
package rc;

public interface c_2 {
    Object get();
}
