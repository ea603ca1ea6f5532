package otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.payment.CheckoutFixture;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtpPresenterTest {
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
    public void requestOtpHasTheBankSendItAndAWrongOneShowsTheInvalidOtpDialog() {
        Host host = CheckoutFixture.toCheckout(backend);
        // the Mokafa'a card's number and REQUEST OTP (the card shows where the brand allows "alrajhi")
        ((EditText) host.current().findViewById(R.id.payment_phone_number)).setText("0551234567");
        // performClick skips Host.tap's clickable and enabled checks; the settle lets the request
        // finish and the started activity come up.
        host.current().findViewById(R.id.requestOTP).performClick();
        host.settle(1500);
        assertTrue(host.current() instanceof MukafaaOTPActivity);
        assertEquals("0551234567", backend.table("provider-transactions").get(0).getAsJsonObject().getAsJsonObject("attributes").get("mobile").getAsString());
        String otp = backend.providerOtp("1");
        host.type("otp", otp.equals("000000") ? "111111" : "000000");
        host.tap("confirm");
        assertNotNull(host.waitFor("The OTP you entered is invalid.", 3000));
        assertNotNull(host.find("ERROR"));
        host.tap("OKAY");
        // Dismissing the error must not finish the OTP screen.
        assertTrue(host.current() instanceof MukafaaOTPActivity);
    }
}
