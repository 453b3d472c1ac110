package app.data.converter;

import c.c.b.f_2;

import d.c.e_2;

public final class PlainProvidesFactory implements d.c.c_2<f_2> {
    private final ConverterModule module;

    public PlainProvidesFactory(ConverterModule module) {
        this.module = module;
    }

    @Override
    public f_2 get() {
        // Depends only on the module; each get() calls createGson again, and no instance is kept
        // here.
        return provideGson(module);
    }

    public static PlainProvidesFactory create(ConverterModule module) {
        return new PlainProvidesFactory(module);
    }

    public static f_2 provideGson(ConverterModule instance) {
        f_2 gson = instance.createGson();
        e_2.c(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}
