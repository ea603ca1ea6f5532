// Stands in for Ktor's Auth config as the tree names it: the auth providers.
package auth;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AuthBuilder {
    public final List list = new ArrayList<>();
    public final Set set = new LinkedHashSet<>();
}
