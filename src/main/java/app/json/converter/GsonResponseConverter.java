package app.json.converter;

import app.cache.memory.ConverterException;

import c.c.b.f_2;
import c.e.a.a.a.r;
import c.e.a.a.c.a.d_2;

import j.g_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class GsonResponseConverter<Parsed> implements d_2<g_2, Parsed> {

    private final f_2 gson;
    private final Type type;

    public GsonResponseConverter(f_2 gson, Type type) {
        r.d(gson, "Gson can't be null");
        r.d(type, "Type can't be null");

        this.gson = gson;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Parsed apply(g_2 responseBody) {
        // The body is always decoded as UTF-8, whatever charset it declares. try-with-resources
        // closes the reader whether parsing returns or throws.
        try (InputStreamReader stream = new InputStreamReader(responseBody.N0(),
                Charset.forName("UTF-8"))) {
            // Unchecked cast: a mismatch between type and Parsed only shows up as
            // ClassCastException at the caller.
            return (Parsed) gson.j(stream, type);
        } catch (IOException e) {
            // Rethrown unchecked so apply keeps the interface's signature without a throws clause.
            throw new ConverterException(e.getMessage(), e);
        }
    }
}
