/*
 * Maps a resource name, within a context, to an integer resource id.
 */
package app.resource;

import android.content.Context;

public interface ResourceIdResolver {
    int lookupId(Context context, String resourceName, boolean isDefTypeResource);
    int lookupIdOrZero(Context context, String resourceName);
}
