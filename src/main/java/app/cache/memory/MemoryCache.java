/*
 * In-memory Persister backed by an expiring cache. The factory supplies a 24-hour
 * expire-after-write policy when none is given, and the constructor builds the cache from the
 * policy. write stores each item wrapped in Maybe.just, and read hands that stored Maybe back, or
 * Maybe.empty() on a miss. Both complete synchronously.
 */
package app.cache.memory;

import com.nytimes.android.external.cache3.Cache;
import com.nytimes.android.external.cache3.CacheBuilder;
import com.nytimes.android.external.store3.base.Persister;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public class MemoryCache implements Persister {
    protected final Cache cache;

    /**
     * Needs an access or write expiry, and both use getExpireAfterTimeUnit; a policy with neither
     * fails here with IllegalArgumentException.
     */
    MemoryCache(MemoryPolicy memoryPolicy) {
        // Expiry after access is checked first, then expiry after write.
        if (memoryPolicy.hasAccessPolicy()) {
            CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
            builder.expireAfterAccess(memoryPolicy.getExpireAfterAccess(), memoryPolicy.getExpireAfterTimeUnit());
            cache = builder.build();
        } else if (memoryPolicy.hasWritePolicy()) {
            CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
            builder.expireAfterWrite(memoryPolicy.getExpireAfterWrite(), memoryPolicy.getExpireAfterTimeUnit());
            cache = builder.build();
        } else {
            throw new IllegalArgumentException("No expiry policy set on memory-policy.");
        }
    }

    /**
     * A null policy becomes expire-after-write of 24 hours. A non-null policy passes through
     * unchanged, so it must still carry an expiry.
     */
    public static <Key, Raw> MemoryCache create(MemoryPolicy memoryPolicy) {
        if (memoryPolicy == null) {
            MemoryPolicy.MemoryPolicyBuilder builder = MemoryPolicy.builder();
            builder.setExpireAfterWrite(24L);
            builder.setExpireAfterTimeUnit(TimeUnit.HOURS);
            memoryPolicy = builder.build();
            return new MemoryCache(memoryPolicy);
        }
        return new MemoryCache(memoryPolicy);
    }

    @Override
    public Maybe read(Object key) {
        // A miss returns Maybe.empty() rather than the cache's null.
        Object item = Maybe.empty();
        // getIfPresent returns null for absent or already expired keys, which leaves the empty
        // default in place.
        Object found = cache.getIfPresent(key);
        if (found != null) {
            item = found;
        }

        return (Maybe) item;
    }

    @Override
    public Single write(Object key, Object item) {
        // Values are stored already wrapped by Maybe.just, which is why read() can return a hit by a plain
        // cast.
        cache.put(key, Maybe.just(item));
        // Always reports true once the entry is stored; no failure result is produced.
        return Single.just(true);
    }
}
