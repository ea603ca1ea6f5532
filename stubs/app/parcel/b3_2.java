// Stand-in for measurement's log monitor (obfuscated library internal named by the tree).
package app.parcel;

import android.util.Log;

public class b3_2 {
    public static class Level {
        public void c(String arg, String message) {
            Log.e("FA", message + ": " + arg);
        }
    }

    public final Level g = new Level();
}
