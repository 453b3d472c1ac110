package app.common.network;

import d.c.e_2;

public final class NestedProvidesFactory implements d.c.c_2<l.c_2.a_2> {
    private final NetworkModule module;

    public NestedProvidesFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public l.c_2.a_2 get() {
        // No value is kept: each get() calls createRxCallAdapterFactory on the module again.
        return provideNested(module);
    }

    public static NestedProvidesFactory create(NetworkModule module) {
        return new NestedProvidesFactory(module);
    }

    /**
     * Static counterpart of get(), usable without building a factory.
     */
    public static l.c_2.a_2 provideNested(NetworkModule instance) {
        l.c_2.a_2 factory = instance.createRxCallAdapterFactory();
        e_2.c(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
