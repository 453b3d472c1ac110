package app.common.network;

import d.c.e_2;

import i.u;
import i.x;

import java.util.Set;

public final class SetProvidesFactory implements d.c.c_2<x> {
    private final NetworkModule module;

    private final f.a.a_2<Set<u>> setProvider;

    public SetProvidesFactory(NetworkModule module, f.a.a_2<Set<u>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public x get() {
        // The set provider is read on every get(), and createHttpClient runs again each time; no
        // client is kept here.
        return provideSet(module, setProvider.get());
    }

    public static SetProvidesFactory create(NetworkModule module, f.a.a_2<Set<u>> setProvider) {
        return new SetProvidesFactory(module, setProvider);
    }

    /**
     * Static, so it can be called without a factory instance; get() goes through it.
     */
    public static x provideSet(NetworkModule instance, Set<u> interceptors) {
        x client = instance.createHttpClient(interceptors);
        e_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
