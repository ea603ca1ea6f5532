/*
 * Abstract HTTP stack that subclasses complete by supplying a Context and performing a Volley
 * request with an extra string map, returning an HttpResponse. It also holds shared constants and
 * a helper that wraps a possibly null value in a StateHolder.
 */
package app.logging;

import android.content.Context;

import app.core.Allocator;
import app.core.Service;
import app.state.StateHolder;
import app.types.ParcelReader;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.Map;

import kotlinx.coroutines.internal.Symbol;

public abstract class BaseHttpStack implements Service {
    public static final Allocator DEFAULT_ALLOCATOR = new Allocator(2);
    public static final int DEFAULT_FLAGS = 0;
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    /**
     * STATE_NONE and STATE_PENDING are marker symbols that differ only by name.
     */
    public static final Symbol STATE_NONE = new Symbol("NONE");
    public static final Symbol STATE_PENDING = new Symbol("PENDING");

    /**
     * Null is replaced by ParcelReader.NULL, so the StateHolder is never built with null.
     */
    public static StateHolder wrapNullable(Object child) {
        if (child == null) {
            child = ParcelReader.NULL;
        }
        return new StateHolder(child);
    }

    public abstract Context getContext();

    /**
     * Failures surface as AuthFailureError or IOException, which callers must handle.
     */
    public abstract HttpResponse performRequest(Request<?> request, Map<String, String> stringMap) throws AuthFailureError, IOException;
}
