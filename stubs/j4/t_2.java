// Stands in for an obfuscated Glide engine type (j4 = com.bumptech.glide.load.engine) that the combo
// modifier-group adapter keeps as its option listener without calling it; no public name in Glide 4.16.
package j4;

public interface t_2 {
}
