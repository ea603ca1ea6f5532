// Stands in for Ktor's Logging level as the tree names it: whether bodies are logged.
package httpsend;

public final class HttpSendConfig {
    public boolean body;

    public boolean getBody() {
        return body;
    }
}
