// Stand-in for emoji2's MetadataRepoLoaderCallback (obfuscated library internal named by the tree).
package com.bumptech.glide;

import android.util.Log;

public class d_2 {
    public void loaded() {
        Log.d("EmojiCompat", "metadata loaded");
    }

    public void n(Throwable error) {
        Log.w("EmojiCompat", error);
    }
}
