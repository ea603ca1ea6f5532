/*
 * Checks feedback form validation and submission. A form without a comment shows a message and
 * sends nothing. A full form with a photo lands in the backend's "feedbacks" table with its fields
 * and the image's name and size.
 */
package com.ixravel.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import backend.StandInBackend;
import harness.Host;

import com.google.gson.JsonObject;
import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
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
    public void anEmptyCommentGetsItsMessageAndAFullFormReachesTheBackendWithItsPhoto() throws Exception {
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_feedback);
        assertEquals(FeedbackActivity.class, host.current().getClass());
        host.type("et_name", "Sara Ali");
        host.type("et_email", "sara@example.com");
        host.type("et_phone_number", "+966 500000001");
        host.tap("btn_send");
        assertNotNull(host.texts(), host.find("Please write your comment"));
        // The validation message comes without any request reaching the backend.
        assertEquals(0, backend.table("feedbacks").size());

        host.type("et_comment", "The fries were great");
        // The temporary file holds five bytes, and the image size asserted below matches that
        // length.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ((FeedbackActivity) host.current()).setImageUri(photo);
        host.tap("btn_send");
        assertNotNull(host.texts(), host.waitFor("Thank you for your feedback", 5000));
        assertNull(host.find("Please write your comment"));
        JsonObject sent = backend.table("feedbacks").get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("Sara Ali", sent.get("name").getAsString());
        // The typed "+966 500000001" is sent with its plus sign and space removed.
        assertEquals("966500000001", sent.get("telephone").getAsString());
        assertEquals("The fries were great", sent.get("body").getAsString());
        // The file name is the one createTempFile generated, so it is read back from the file
        // rather than fixed.
        assertEquals(photo.getName(), sent.getAsJsonObject("image").get("file-name").getAsString());
        assertEquals(5, sent.getAsJsonObject("image").get("size").getAsInt());
    }
}
