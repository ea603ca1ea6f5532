// Stands in for Ktor's InvalidPhaseException: a phase missing from a pipeline.
package exceptions;

public class PhaseException extends IllegalStateException {
    public PhaseException(String message, int flags) {
        super(message);
    }
}
