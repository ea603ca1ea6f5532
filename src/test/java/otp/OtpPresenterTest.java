package otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.account.views.AccountTest;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;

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
    public void aWrongOtpShowsTheInvalidOtpDialogAndTheRightOneAuthorises() {
        Host host = AccountTest.signedIn(backend);
        host.open(new Intent(host.current(), MukafaaOTPActivity.class).putExtra("data", "{\"amount\": 20.0}"));
        String otp = backend.providerOtp("1");
        host.type("otp", otp.equals("000000") ? "111111" : "000000");
        host.tap("confirm");
        assertNotNull(host.waitFor("The OTP you entered is invalid.", 3000));
        assertNotNull(host.find("ERROR"));
        host.tap("OKAY");

        host.type("otp", otp);
        host.tap("confirm");
        host.settle(1500);
        assertEquals(1, backend.table("provider-authorizations").size());
    }
}
