// Stand-in for the Kochava SDK's handle of a running job (library internal named by the tree).
package be;

public interface JobHandle {
}
