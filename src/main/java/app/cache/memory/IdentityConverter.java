package app.cache.memory;

import c.e.a.a.c.a.d_2;

public class IdentityConverter<Raw, Parsed> implements d_2<Raw, Parsed> {
    @SuppressWarnings("unchecked")
    @Override
    public Parsed apply(Raw raw) {
        // Unchecked cast: a value that is not a Parsed fails later, where the caller uses it.
        return (Parsed) raw;
    }
}
