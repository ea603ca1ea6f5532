// Stands in for Ktor's HttpCallValidator config as the tree names it.
package app.plugins;

import java.util.ArrayList;
import java.util.List;

public final class ReceiveBuilder {
    public boolean expectSuccess = true;
    public final List validators = new ArrayList<>();
    public final List exceptionHandlers = new ArrayList<>();
}
