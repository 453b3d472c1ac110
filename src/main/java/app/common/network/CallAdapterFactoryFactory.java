/*
 * Dagger factory for Retrofit's CallAdapter.Factory, built by calling
 * NetworkModule.createRxCallAdapterFactory. get() only forwards the stored module to the static
 * provideCallAdapterFactory, so the module's method runs again on every call.
 */
package app.common.network;

import dagger.internal.Preconditions;

public final class CallAdapterFactoryFactory implements dagger.internal.Factory<retrofit2.CallAdapter.Factory> {
    private final NetworkModule module;

    public CallAdapterFactoryFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public retrofit2.CallAdapter.Factory get() {
        return provideCallAdapterFactory(module);
    }

    public static CallAdapterFactoryFactory create(NetworkModule module) {
        return new CallAdapterFactoryFactory(module);
    }

    public static retrofit2.CallAdapter.Factory provideCallAdapterFactory(NetworkModule instance) {
        retrofit2.CallAdapter.Factory factory = instance.createRxCallAdapterFactory();
        // If the module returns null, this throws with the given message instead of handing null
        // on.
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
