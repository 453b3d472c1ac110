/*
 * Parser that hands back its input unchanged, only cast to the parsed type.
 */
package app.cache.memory;

import com.nytimes.android.external.store3.base.Parser;

public class IdentityConverter<Raw, Parsed> implements Parser<Raw, Parsed> {
    @SuppressWarnings("unchecked")
    @Override
    public Parsed apply(Raw raw) {
        // The cast is unchecked, so a wrong type shows up only where the result is used.
        return (Parsed) raw;
    }
}
