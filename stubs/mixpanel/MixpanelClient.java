// Stand-ins for the Mixpanel SDK's client internals as the tree names them (mixpanel-android's obfuscated MixpanelAPI
// parts): the project token, the persistent identity, the session metadata, opt-out, and the people-message queue kept
// in memory (nothing is sent from this host).
package mixpanel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MixpanelClient {
    public final String token;
    public final IdentityStore identity;
    public final SessionMetadata sessionMetadata = new SessionMetadata();
    public final List<JSONObject> peopleMessages = new ArrayList<>();
    public boolean optedOut;

    public MixpanelClient(String token, IdentityStore identity) {
        this.token = token;
        this.identity = identity;
    }

    public boolean hasOptedOutTracking() {
        return optedOut;
    }

    public static void recordPeopleMessage(MixpanelClient client, JSONObject message) {
        synchronized (client.peopleMessages) {
            client.peopleMessages.add(message);
        }
    }

    /** Counts of the events and people messages of this session. */
    public static final class SessionMetadata {
        private long events;
        private long people;

        public synchronized JSONObject getMetadata(boolean event) throws JSONException {
            JSONObject metadata = new JSONObject();
            metadata.put("$mp_event_id", Long.toHexString(System.nanoTime()));
            metadata.put("$mp_message_id", Long.toHexString(System.nanoTime() ^ 0x5DEECE66DL));
            metadata.put("$mp_session_seq_id", event ? events++ : people++);
            return metadata;
        }
    }
}
