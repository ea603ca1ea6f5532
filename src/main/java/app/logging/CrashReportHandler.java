/*
 * Records every uncaught exception as an ExceptionEvent through LogRouter and then passes the
 * throwable on. It goes to the handler supplied at construction, or the process exits with status
 * 1 when that handler is null.
 */
package app.logging;

import app.internal.InternalLog;
import app.logging.model.EventContext;
import app.logging.model.ExceptionEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        InternalLog.log("w", "catch uncaught exception", null);
        StackTraceElement[] stackTrace = th.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "throwable.stackTrace");
        // Copies the stack trace into a growable ArrayList, because Arrays.asList is fixed-size.
        ArrayList listC = new ArrayList(Arrays.asList(stackTrace));
        // LogRouter sends events that are not message events to every appender, so the crash
        // reaches all configured appenders before the chain continues.
        LogRouter.log(new ExceptionEvent(th.getClass().getName(), th.getMessage(), listC, 0, new Date(), new EventContext()));
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        } else {
            // With no earlier handler, exiting stops the process rather than leaving it running
            // after the thread died.
            System.exit(1);
        }
    }
}
