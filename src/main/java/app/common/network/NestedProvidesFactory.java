package app.common.network;

import dagger.internal.Preconditions;

public final class NestedProvidesFactory implements dagger.internal.Factory<retrofit2.CallAdapter.Factory> {
    private final NetworkModule module;

    public NestedProvidesFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public retrofit2.CallAdapter.Factory get() {
        // No value is kept: each get() calls createRxCallAdapterFactory on the module again.
        return provideNested(module);
    }

    public static NestedProvidesFactory create(NetworkModule module) {
        return new NestedProvidesFactory(module);
    }

    /**
     * Static counterpart of get(), usable without building a factory.
     */
    public static retrofit2.CallAdapter.Factory provideNested(NetworkModule instance) {
        retrofit2.CallAdapter.Factory factory = instance.createRxCallAdapterFactory();
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
