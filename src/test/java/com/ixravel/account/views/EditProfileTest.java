package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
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
    public void deletesACardAndAnAddressAndSavesTheEditedName() {
        Host host = AccountTest.signedIn(backend);
        host.tap("EDIT");
        assertEquals(EditProfileActivity.class, host.current().getClass());
        assertNotNull(host.waitFor("King Fahd Road 12", 2000));

        // The card is removed without a confirmation dialog, and the cards table still keeps one
        // other row.
        host.tap("delete_card");
        host.settle(1500);
        assertNull(host.find("VISA \u2022\u2022\u2022\u2022 4242"));
        assertEquals(1, backend.table("cards").size());

        // Unlike the card, the address needs YES before it goes, and afterwards the addresses
        // table is empty.
        host.tap("delete_address");
        host.tap("YES");
        host.settle(1500);
        assertNull(host.find("King Fahd Road 12"));
        assertEquals(0, backend.table("addresses").size());

        // Saving returns to the account screen, where the full name combines the new first name
        // with the unchanged last name.
        host.type("first_name", "Sarah");
        host.tap("update");
        host.settle(2000);
        assertEquals(AccountActivity.class, host.current().getClass());
        assertNotNull(host.waitFor("Sarah Ali", 3000));
    }
}
