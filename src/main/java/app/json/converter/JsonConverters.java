/*
 * Factory that exposes the Gson converter as a plain Parser from BufferedSource to the requested
 * type.
 */
package app.json.converter;

import com.google.gson.Gson;
import com.nytimes.android.external.store3.base.Parser;

import okio.BufferedSource;

import java.lang.reflect.Type;

public final class JsonConverters {
    public static <T> Parser<BufferedSource, T> create(Gson gson, Type type) {
        return new GsonResponseConverter<>(gson, type);
    }
}
