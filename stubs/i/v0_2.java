// Stand-in for an obfuscated callback interface named by the tree (a no-argument listener).
package i;

public interface v0_2 {
    void a();
}
