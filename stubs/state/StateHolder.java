// Stands in for an R8-merged holder of one mutable value (library internal, no public name).
package state;

public class StateHolder {
    public Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
