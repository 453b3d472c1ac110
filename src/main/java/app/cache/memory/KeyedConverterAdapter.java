/*
 * Lets a key-blind Parser serve where a KeyedConverter is expected by ignoring the key and passing
 * only the raw value on.
 */
package app.cache.memory;

import com.nytimes.android.external.store3.base.Parser;

public class KeyedConverterAdapter<Key, Raw, Parsed> implements KeyedConverter<Key, Raw, Parsed> {
    private final Parser<Raw, Parsed> converter;

    public KeyedConverterAdapter(Parser<Raw, Parsed> converter) {
        this.converter = converter;
    }

    @Override
    public Parsed apply(Key key, Raw raw) {
        return converter.apply(raw);
    }
}
