/*
 * Reads a response body as UTF-8 JSON and maps it with Gson onto a fixed reflective Type. Read or
 * close failures become ConverterException.
 */
package app.json.converter;

import app.cache.memory.ConverterException;

import com.google.gson.Gson;
import com.nytimes.android.external.cache3.Preconditions;
import com.nytimes.android.external.store3.base.Parser;

import okio.BufferedSource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class GsonResponseConverter<Parsed> implements Parser<BufferedSource, Parsed> {

    private final Gson gson;
    private final Type type;

    /**
     * Both arguments are checked when the converter is built, so a null fails then rather than at
     * the first parse.
     */
    public GsonResponseConverter(Gson gson, Type type) {
        Preconditions.checkNotNull(gson, "Gson can't be null");
        Preconditions.checkNotNull(type, "Type can't be null");

        this.gson = gson;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Parsed apply(BufferedSource responseBody) {
        // try-with-resources closes the reader and with it the body's stream, so the body is
        // consumed by this call.
        try (InputStreamReader stream = new InputStreamReader(responseBody.inputStream(),
                Charset.forName("UTF-8"))) {
            // Gson's own parse errors are unchecked and are not wrapped; only IOException is
            // converted below.
            return (Parsed) gson.fromJson(stream, type);
        } catch (IOException e) {
            throw new ConverterException(e.getMessage(), e);
        }
    }
}
