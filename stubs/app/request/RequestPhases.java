// Stands in for Ktor's request pipeline phases as the tree names them.
package app.request;

import keys.PhaseKey;

public final class RequestPhases {
    public static final PhaseKey setup = new PhaseKey("Before", 0);
    public static final PhaseKey transform = new PhaseKey("Transform", 0);
    public static final PhaseKey send = new PhaseKey("Send", 0);
    public static final PhaseKey receive = new PhaseKey("Receive", 0);

    private RequestPhases() {
    }
}
