// Stands in for Ktor's PhaseContent (internal to ktor-utils): a phase and where it was placed.
package pipeline;

import json.JsonHandler;
import keys.PhaseKey;

public class PhaseEntry {
    public final PhaseKey phase;
    public final JsonHandler relation;

    public PhaseEntry(PhaseKey phase, JsonHandler relation) {
        this.phase = phase;
        this.relation = relation;
    }
}
