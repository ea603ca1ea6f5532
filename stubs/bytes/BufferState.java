// Stands in for a ktor-io channel reader's internal state (no public name): the state a new reader starts in.
package bytes;

public enum BufferState {
    INITIAL
}
