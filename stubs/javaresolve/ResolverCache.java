// Stands in for kotlin-reflect's JavaResolverCache (internal): the cache that keeps nothing.
package javaresolve;

import cache.EmptyResolverCache;

public interface ResolverCache {
    EmptyResolverCache EMPTY = new EmptyResolverCache();
}
