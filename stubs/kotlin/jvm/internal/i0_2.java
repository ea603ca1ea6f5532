// Stand-in for R8-merged library statics named by the tree: the GMS maps creator lookup (e), which needs the Play services maps
// module (a device service this host lacks, so it reports services unavailable), and the datatransport uptime clock provider (h).
package kotlin.jvm.internal;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import app.session.SessionDelegate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class i0_2 {
    public interface Creator {
        SessionDelegate newSessionDelegate(IObjectWrapper activity) throws RemoteException;
    }

    public static final di.InstanceSupplier h = () -> (di.Clock) SystemClock::elapsedRealtime;

    private i0_2() {
    }

    public static Creator e(Context context) throws GooglePlayServicesNotAvailableException {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        throw new GooglePlayServicesNotAvailableException(code != ConnectionResult.SUCCESS ? code : ConnectionResult.SERVICE_MISSING);
    }
}
