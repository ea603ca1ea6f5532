package app.logging.model;

import java.util.Date;
import java.util.List;

/** Stand-in for the ShipBook log SDK's exception entry. */
public final class ExceptionEvent extends LogEvent {
    public final String name;
    public final String reason;
    public final List callStackSymbols;
    public final int orderId;
    public final Date time;
    public final EventContext context;

    public ExceptionEvent(String name, String reason, List callStackSymbols, int orderId, Date time, EventContext context) {
        this.name = name;
        this.reason = reason;
        this.callStackSymbols = callStackSymbols;
        this.orderId = orderId;
        this.time = time;
        this.context = context;
    }
}
