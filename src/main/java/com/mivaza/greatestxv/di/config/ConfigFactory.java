package com.mivaza.greatestxv.di.config;

import dagger.internal.Factory;

/**
 * Dagger factory creating a new InMemorySquadRepository on each request.
 */
public final class ConfigFactory implements Factory<InMemorySquadRepository> {

    /**
     * Holder idiom: the JVM creates the single factory once, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final ConfigFactory instance = new ConfigFactory();
    }

    public static ConfigFactory getInstance() {
        return ConfigFactory.InstanceHolder.instance;
    }

    /**
     * Not cached; every call returns a distinct repository.
     */
    public static InMemorySquadRepository providePreferences() {
        return new InMemorySquadRepository();
    }

    @Override public InMemorySquadRepository get() {
        return providePreferences();
    }
}
