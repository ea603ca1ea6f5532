// Stand-in for a play-services safe-parcelable request (obfuscated library internal named by the tree).
package parcelable;

import android.os.Parcelable;

public abstract class p_2 implements Parcelable {
}
