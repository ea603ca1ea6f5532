// Stand-in for the Kochava SDK's job persistence kinds (library internal named by the tree).
package be;

public enum JobPersistence {
    Persistent, OneShot
}
