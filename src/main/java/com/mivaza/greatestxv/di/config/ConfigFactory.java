package com.mivaza.greatestxv.di.config;

import d.c.c_2;

/**
 * Dagger factory creating a new InMemorySquadRepository on each request.
 */
public final class ConfigFactory implements c_2<InMemorySquadRepository> {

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
