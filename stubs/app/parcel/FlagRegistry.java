// Stand-in for measurement's registry of every declared flag (library internal named by the tree).
package app.parcel;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());

    private FlagRegistry() {
    }
}
