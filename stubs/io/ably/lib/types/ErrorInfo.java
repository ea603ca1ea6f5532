// Stand-in for Ably's ErrorInfo (Ably is not in this build).
package io.ably.lib.types;

public class ErrorInfo {
    public final String message;
    public final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
