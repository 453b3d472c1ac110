package app.cache.memory;

import c.e.a.a.a.d_2;
import c.e.a.a.c.a.h.p;

import e.a.j_2;
import e.a.w;

import java.util.concurrent.TimeUnit;

public class MemoryCache implements c.e.a.a.c.a.e_2 {
    protected final d_2 cache;

    MemoryCache(p memoryPolicy) {
        // Expiry after write is checked first, then expiry after access.
        if (memoryPolicy.f()) {
            c.e.a.a.a.e_2<Object, Object> builder = c.e.a.a.a.e_2.u();
            builder.e(memoryPolicy.b(), memoryPolicy.c());
            cache = builder.a();
        } else if (memoryPolicy.g()) {
            c.e.a.a.a.e_2<Object, Object> builder = c.e.a.a.a.e_2.u();
            builder.f(memoryPolicy.d(), memoryPolicy.c());
            cache = builder.a();
        } else {
            // A policy that passes neither check fails construction here.
            throw new IllegalArgumentException("No expiry policy set on memory-policy.");
        }
    }

    public static <Key, Raw> MemoryCache create(p memoryPolicy) {
        // A null policy is replaced by one built with 24 hours, which must then pass the same
        // expiry checks.
        if (memoryPolicy == null) {
            p.a_2 builder = p.a();
            builder.c(24L);
            builder.b(TimeUnit.HOURS);
            memoryPolicy = builder.a();
            return new MemoryCache(memoryPolicy);
        }
        return new MemoryCache(memoryPolicy);
    }

    @Override
    public j_2 a(Object key) {
        // A miss returns j_2.j() rather than the cache's null.
        Object item = j_2.j();
        Object found = cache.b(key);
        if (found != null) {
            item = found;
        }

        return (j_2) item;
    }

    @Override
    public w b(Object key, Object item) {
        // Values are stored already wrapped by j_2.n, which is why a() can return a hit by a plain
        // cast.
        cache.put(key, j_2.n(item));
        return w.w(true);
    }
}
