// Stand-in for play-services-basement's BaseGmsClient (obfuscated library internal named by the tree).
package g8;

import android.os.IInterface;

public class e_2 {
    public IInterface service;

    public IInterface o() {
        return service;
    }
}
