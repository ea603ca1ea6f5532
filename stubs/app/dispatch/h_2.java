// Stand-in for emoji2's FontRequestEmojiCompatConfig (obfuscated library internal named by the tree): its metadata loader.
package app.dispatch;

public class h_2 {
    public final y_2 a;

    public h_2(y_2 loader) {
        this.a = loader;
    }
}
