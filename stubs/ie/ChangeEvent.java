// Stand-in for the Kochava SDK's data-change event kinds (library internal named by the tree).
package ie;

public enum ChangeEvent {
    Add, Update, Remove
}
