// Stands in for Ktor's Logging config as the tree names it: the logger and the filters.
package httpsend;

import java.util.ArrayList;
import java.util.List;

public final class HttpSendBuilder {
    public Object strategy;
    public final List handlers = new ArrayList<>();
}
