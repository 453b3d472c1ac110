/*
 * Dagger factory for Retrofit's Converter.Factory. It takes a Gson instance from its provider and
 * passes it to ConverterModule.createConverterFactory. get() resolves Gson and then calls the
 * static provideConverterFactory.
 */
package app.data.converter;

import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class ConverterFactoryFactory implements dagger.internal.Factory<Converter.Factory> {
    private final ConverterModule module;

    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public ConverterFactoryFactory(ConverterModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Converter.Factory get() {
        // gsonProvider is asked for Gson on each call, before the module runs, so any failure
        // while producing Gson surfaces here first.
        return provideConverterFactory(module, gsonProvider.get());
    }

    public static ConverterFactoryFactory create(ConverterModule module,
            javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new ConverterFactoryFactory(module, gsonProvider);
    }

    public static Converter.Factory provideConverterFactory(ConverterModule instance, com.google.gson.Gson gson) {
        Converter.Factory factory = instance.createConverterFactory(gson);
        // A null factory from the module throws here with this message instead of being returned.
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
