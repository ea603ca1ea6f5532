// Stand-in for play-services' BaseProxy (remote binder and its descriptor) (obfuscated library internal named by the tree).
package r8;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    public IBinder c;
    public String d;

    @Override
    public IBinder asBinder() {
        return c;
    }
}
