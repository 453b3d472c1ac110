package app.cache.memory;

/**
 * Re-declares apply with this interface's type names, so implementers see Key, Raw and Parsed.
 */
public interface KeyedConverter<Key, Raw, Parsed> extends e.a.d0.b_2<Key, Raw, Parsed> {
    @Override
    Parsed apply(Key key, Raw raw);
}
