// Stands in for Ktor's send pipeline phase as the tree names it.
package app.request;

import keys.PhaseKey;

public final class CallPhases {
    public static final PhaseKey callPhase = new PhaseKey("Monitoring", 0);

    private CallPhases() {
    }
}
