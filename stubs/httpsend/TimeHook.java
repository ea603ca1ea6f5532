// Stands in for Logging's response-body hook (a compiled coroutine lambda of Ktor, no public name), the condition of
// the retry handler it installs. Its body is Ktor's compiled coroutine code, which no job runs here; it keeps what it
// captured.
package httpsend;

import functions.RetryCondition;

public final class TimeHook implements RetryCondition {
    public final HttpSendPlugin plugin;
    public final Object continuation;

    public TimeHook(HttpSendPlugin plugin, Object continuation) {
        this.plugin = plugin;
        this.continuation = continuation;
    }
}
