// Stands in for Ktor's PipelinePhaseRelation.Before (internal to ktor-utils): placed before the reference phase.
package pipeline;

import json.JsonHandler;
import keys.PhaseKey;

public class KeyedPhase extends JsonHandler {
    public final PhaseKey reference;

    public KeyedPhase(PhaseKey reference) {
        this.reference = reference;
    }
}
