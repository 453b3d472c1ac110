package app.data.converter;

import d.c.e_2;

import l.f_2;

public final class DependentProvidesFactory implements d.c.c_2<f_2.a_2> {
    private final ConverterModule module;

    private final f.a.a_2<c.c.b.f_2> gsonProvider;

    public DependentProvidesFactory(ConverterModule module, f.a.a_2<c.c.b.f_2> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public f_2.a_2 get() {
        // gsonProvider is read on every get(), so the module receives whatever instance it
        // supplies at that moment.
        return provideWithDep(module, gsonProvider.get());
    }

    public static DependentProvidesFactory create(ConverterModule module,
            f.a.a_2<c.c.b.f_2> gsonProvider) {
        return new DependentProvidesFactory(module, gsonProvider);
    }

    /**
     * Static form that get() uses; callable with any gson instance and no provider.
     */
    public static f_2.a_2 provideWithDep(ConverterModule instance, c.c.b.f_2 gson) {
        f_2.a_2 factory = instance.createConverterFactory(gson);
        e_2.c(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
