// Stand-in for measurement's event logger interface (obfuscated library internal named by the tree).
package app.parcel;

import android.os.Bundle;

public interface u5_2 {
    void c(String name, Bundle params);
}
