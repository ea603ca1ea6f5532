/*
 * Checks that SessionStore keeps the language in ordinary preferences and the token in a separate
 * SharedPreferences reached through its delegate field. The key store provider is installed before
 * each test. The token is checked to be absent from the Solo.Preferences file and to be removed by
 * clearToken.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import keystore.AndroidKeyStoreProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void languageAndTokenRoundTrip() {
        Context context = ApplicationProvider.getApplicationContext();
        SessionStore store = new SessionStore(context);
        // With nothing saved, the language defaults to ar-sa.
        assertEquals("ar-sa", store.getLanguage());
        store.saveLanguage("en-us");
        store.saveToken("token-123");
        // A second instance on the same context reads the saved value, so the language is
        // persisted rather than held in memory.
        assertEquals("en-us", new SessionStore(context).getLanguage());
        SharedPreferences prefs = (SharedPreferences) store.delegate;
        assertEquals("token-123", prefs.getString("Solo.Token", null));
        assertFalse(context.getSharedPreferences("Solo.Preferences", 0).getAll().containsKey("Solo.Token"));
        store.clearToken();
        assertNull(prefs.getString("Solo.Token", null));
    }
}
