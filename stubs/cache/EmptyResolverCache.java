// Stands in for kotlin-reflect's JavaResolverCache.EMPTY (internal): a cache that keeps nothing.
package cache;

import javaresolve.ResolverCache;

public final class EmptyResolverCache implements ResolverCache {
}
