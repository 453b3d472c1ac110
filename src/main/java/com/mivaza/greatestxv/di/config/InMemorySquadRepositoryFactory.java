/*
 * Dagger factory for InMemorySquadRepository. get delegates to the static provideRepository, so
 * generated code can build the repository with or without the factory object.
 */
package com.mivaza.greatestxv.di.config;

import dagger.internal.Factory;

/**
 * Dagger factory creating a new InMemorySquadRepository on each request.
 */
public final class InMemorySquadRepositoryFactory implements Factory<InMemorySquadRepository> {

    /**
     * The JVM initialises this holder class on the first getInstance call, which gives one lazily
     * created factory without explicit locking.
     */
    private static final class InstanceHolder {
        private static final InMemorySquadRepositoryFactory instance = new InMemorySquadRepositoryFactory();
    }

    public static InMemorySquadRepositoryFactory getInstance() {
        return InMemorySquadRepositoryFactory.InstanceHolder.instance;
    }

    public static InMemorySquadRepository provideRepository() {
        return new InMemorySquadRepository();
    }

    @Override public InMemorySquadRepository get() {
        return provideRepository();
    }
}
