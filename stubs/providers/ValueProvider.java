// Stand-in for an R8-merged supplier interface named by the tree (Mixpanel's lazily loaded preferences).
package providers;

public interface ValueProvider {
    Object get();
}
