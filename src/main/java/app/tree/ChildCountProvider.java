/*
 * Lets callers ask an implementer for its real child count as an int.
 */
package app.tree;

public interface ChildCountProvider {
    int getRealChildCount();
}
