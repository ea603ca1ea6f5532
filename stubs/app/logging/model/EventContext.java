package app.logging.model;

/** Stand-in for the ShipBook log SDK's thread info of an entry: the thread that made it. */
public final class EventContext {
    public final String threadName = Thread.currentThread().getName();
    public final long threadId = Thread.currentThread().getId();
}
