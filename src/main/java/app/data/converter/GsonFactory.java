/*
 * Dagger factory for Gson, built by calling ConverterModule.createGson on every get() through the
 * static provideGson.
 */
package app.data.converter;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
    private final ConverterModule module;

    public GsonFactory(ConverterModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static GsonFactory create(ConverterModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(ConverterModule instance) {
        Gson gson = instance.createGson();
        // If createGson returns null, this throws with the message rather than returning null.
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}
