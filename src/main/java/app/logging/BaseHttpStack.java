package app.logging;

import android.content.Context;

import app.core.Allocator;
import app.core.Service;
import app.dispatch.ApiEnvironment;
import app.http.AuthException;
import app.http.HttpRequest;
import app.state.StateHolder;
import app.types.ParcelReader;

import java.io.IOException;
import java.util.Map;

public abstract class BaseHttpStack implements Service {
    public static final Allocator DEFAULT_ALLOCATOR = new Allocator(2);
    public static final int DEFAULT_FLAGS = 0;
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    /**
     * STATE_NONE and STATE_PENDING share the value 4 and differ only by name.
     */
    public static final ApiEnvironment STATE_NONE = new ApiEnvironment("NONE", 4);
    public static final ApiEnvironment STATE_PENDING = new ApiEnvironment("PENDING", 4);

    /**
     * A null child is replaced by ParcelReader.NULL, so StateHolder never receives null.
     */
    public static StateHolder wrapNullable(Object child) {
        if (child == null) {
            child = ParcelReader.NULL;
        }
        return new StateHolder(child);
    }

    public abstract Context getContext();

    public abstract com.android.volley.toolbox.e_2 performRequest(HttpRequest<?> request, Map<String, String> stringMap) throws AuthException, IOException;
}
