// Stand-in for Firebase Performance's ApplicationProcessState (obfuscated library internal named by the tree).
package kd;

public enum k_2 {
    FOREGROUND,
    BACKGROUND
}
