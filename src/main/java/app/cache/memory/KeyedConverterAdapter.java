package app.cache.memory;

import c.e.a.a.c.a.d_2;

public class KeyedConverterAdapter<Key, Raw, Parsed> implements KeyedConverter<Key, Raw, Parsed> {
    private final d_2<Raw, Parsed> converter;

    public KeyedConverterAdapter(d_2<Raw, Parsed> converter) {
        this.converter = converter;
    }

    @Override
    public Parsed apply(Key key, Raw raw) {
        // The key is ignored; only the raw value reaches the wrapped converter.
        return converter.apply(raw);
    }
}
