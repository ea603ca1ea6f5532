package kotlin.jvm.internal;

import app.fetch.ErrorResult;
import app.fetch.SuccessResult;

/** Stand-in for an obfuscated Kotlin result helper named by the tree: value or failure of an app.fetch result. */
public final class n_2 {
    private n_2() {
    }

    /** The success value; a failure is thrown. */
    public static Object a(Object result) {
        if (result instanceof ErrorResult) {
            Object error = ((ErrorResult) result).error;
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException((Throwable) error);
        }
        return ((SuccessResult) result).value;
    }

    /** The success value, or fallback on failure. */
    public static Object b(Object result, Object fallback) {
        if (result instanceof kotlin.Result) return com.bumptech.glide.f_2.getOrDefault(result, fallback);
        return result instanceof SuccessResult ? ((SuccessResult) result).value : fallback;
    }

    /** Logs a failure with its throwable. */
    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    /** The datatransport runtime's event (wall) clock provider. */
    public static final di.InstanceSupplier o = () -> (di.Clock) System::currentTimeMillis;

    /** A failure that a callback could not take: thrown on. */
    public static void f(Throwable failure) {
        if (failure instanceof RuntimeException) throw (RuntimeException) failure;
        if (failure instanceof Error) throw (Error) failure;
        throw new RuntimeException(failure);
    }
}
