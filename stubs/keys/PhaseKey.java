// Stands in for Ktor's PipelinePhase as the tree names it (compared by identity, as Ktor's are).
package keys;

public class PhaseKey {
    public final String name;

    public PhaseKey(String name, int flags) {
        this.name = name;
    }

    public PhaseKey key() {
        return this;
    }

    @Override
    public String toString() {
        return "Phase('" + name + "')";
    }
}
