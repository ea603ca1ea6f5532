// Stands in for Ktor's Pipeline with its phase list (private in ktor-utils): phases in order, each a phase or a
// placed PhaseEntry, and the interceptors added to each phase.
package pipeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import exceptions.PhaseException;
import keys.PhaseKey;

public class PhaseRegistry {
    public final List phases;
    public final Map<PhaseKey, List<Object>> interceptors = new LinkedHashMap<>();

    public PhaseRegistry(PhaseKey... phases) {
        this.phases = new ArrayList<>(Arrays.asList(phases));
    }

    public int findPhaseIndex(PhaseKey phase) {
        for (int i = 0; i < phases.size(); i++) {
            Object item = phases.get(i);
            if (item == phase || item instanceof PhaseEntry && ((PhaseEntry) item).phase == phase) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasPhase(PhaseKey phase) {
        return findPhaseIndex(phase) != -1;
    }

    public void addInterceptor(PhaseKey phase, Object interceptor) {
        if (!hasPhase(phase)) {
            throw new PhaseException("Phase " + phase + " was not registered for this pipeline", 1);
        }
        interceptors.computeIfAbsent(phase, key -> new ArrayList<>()).add(interceptor);
    }
}
