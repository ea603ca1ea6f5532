// Stands in for Ktor's response pipeline phases as the tree names them.
package app.response;

import keys.PhaseKey;

public final class ResponsePhases {
    public static final PhaseKey responsePhase = new PhaseKey("Receive", 0);
    public static final PhaseKey responseComplete = new PhaseKey("After", 0);

    private ResponsePhases() {
    }
}
