/*
 * Conversion that also receives the key, shaped as an RxJava BiFunction.
 */
package app.cache.memory;

public interface KeyedConverter<Key, Raw, Parsed> extends io.reactivex.functions.BiFunction<Key, Raw, Parsed> {
    /**
     * Redeclaring apply drops the checked Exception that BiFunction allows.
     */
    @Override
    Parsed apply(Key key, Raw raw);
}
