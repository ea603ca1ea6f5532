package app.loyalty.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyQrDialogFragmentTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theQrDialogShowsTheCustomersCodeFromTheBackend() {
        Host host = OrdersFragmentTest.signedIn(backend);
        ((MainActivity) host.current()).openLoyalty();
        assertNotNull(host.texts(), host.waitFor("Loyalty QR Code", 3000));
        ImageView qr = (ImageView) host.find("iv_qr_code");
        // Polls up to 20 times, 200 ms apart, because the image arrives after the dialog is shown.
        for (int i = 0; i < 20 && qr.getDrawable() == null; i++) {
            host.settle(200);
        }
        Drawable image = qr.getDrawable();
        assertNotNull(image);
        assertEquals(200, image.getIntrinsicWidth());
        // The last request the backend saw must be the QR code fetch.
        assertEquals("GET /loyalty/qr/1", backend.requests().get(backend.requests().size() - 1));
        host.tap("CLOSE");
        assertEquals(null, host.find("iv_qr_code"));
    }

    @Test
    public void closingTheDialogBeforeTheCodeArrivesLeavesTheMainScreenRunning() {
        Host host = OrdersFragmentTest.signedIn(backend);
        // the backend answers the code's request only once the dialog is closed
        synchronized (backend) {
            ((MainActivity) host.current()).openLoyalty();
            // Uses await rather than waitFor, as click in CardPaymentFragmentTest does, so the
            // app's clock does not move while waiting.
            assertNotNull(host.texts(), host.await("Loyalty QR Code", 3000));
            host.tap("CLOSE");
            assertEquals(null, host.find("iv_qr_code"));
        }
        // Once the lock is released, settling lets the late reply arrive after the dialog is gone.
        host.settle(2000);
        assertEquals("GET /loyalty/qr/1", backend.requests().get(backend.requests().size() - 1));
        // The late reply must not take the app off MainActivity.
        assertTrue(host.current() instanceof MainActivity);
    }
}
