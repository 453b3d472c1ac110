package app.json.converter;

import c.c.b.f_2;
import c.e.a.a.c.a.d_2;

import j.g_2;

import java.lang.reflect.Type;

public final class JsonConverters {
    /**
     * Each call builds a new converter; nothing is cached per type.
     */
    public static <T> d_2<g_2, T> create(f_2 gson, Type type) {
        return new GsonResponseConverter<>(gson, type);
    }
}
