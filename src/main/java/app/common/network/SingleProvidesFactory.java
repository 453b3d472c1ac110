package app.common.network;

import d.c.e_2;

import i.u;

public final class SingleProvidesFactory implements d.c.c_2<u> {
    private final NetworkModule module;

    public SingleProvidesFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public u get() {
        // No value is kept: each get() calls createLoggingInterceptor on the module again.
        return provide(module);
    }

    public static SingleProvidesFactory create(NetworkModule module) {
        return new SingleProvidesFactory(module);
    }

    /**
     * Static counterpart of get(), usable without building a factory.
     */
    public static u provide(NetworkModule instance) {
        u interceptor = instance.createLoggingInterceptor();
        e_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }
}
