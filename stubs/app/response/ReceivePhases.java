// Stands in for Ktor's receive pipeline phases as the tree names them.
package app.response;

import keys.PhaseKey;

public final class ReceivePhases {
    public static final PhaseKey beforeSendPhase = new PhaseKey("Before", 0);
    public static final PhaseKey beforeReceivePhase = new PhaseKey("After", 0);

    private ReceivePhases() {
    }
}
