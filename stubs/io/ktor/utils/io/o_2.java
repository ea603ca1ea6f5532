// Stands in for a ktor-io channel internal (obfuscated): closed with the given cause.
package io.ktor.utils.io;

public final class o_2 {
    public Throwable closedCause;
    public boolean closed;

    public void a(Throwable cause) {
        closed = true;
        closedCause = cause;
    }
}
