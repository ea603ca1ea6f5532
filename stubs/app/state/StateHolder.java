package app.state;

/** Stand-in for kotlinx.coroutines' private StateFlowImpl, as app.logging.BaseHttpStack makes it: holds a value. */
public final class StateHolder {
    public volatile Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
