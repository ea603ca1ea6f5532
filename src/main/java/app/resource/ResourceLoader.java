/*
 * Loads a resource from a raw string, resolving names through the supplied resolver.
 */
package app.resource;

import android.content.Context;
import loader.LoadResult;

public interface ResourceLoader {
    LoadResult loadResource(
        Context context, String rawString, ResourceIdResolver idResolver);
}
