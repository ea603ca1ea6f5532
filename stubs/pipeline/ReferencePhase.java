// Stands in for Ktor's PipelinePhaseRelation.After (internal to ktor-utils): placed after the reference phase.
package pipeline;

import json.JsonHandler;
import keys.PhaseKey;

public class ReferencePhase extends JsonHandler {
    public final PhaseKey reference;

    public ReferencePhase(PhaseKey reference) {
        this.reference = reference;
    }
}
