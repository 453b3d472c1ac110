package com.mivaza.greatestxv.di.repository;

import com.mivaza.greatestxv.di.store.TeamResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new SquadEntityMapper on each request.
 */
public final class RepositoryFactory implements Factory<SquadEntityMapper> {

    private final Provider<PlayerRoleEntityMapper> networkConfigProvider;

    private final Provider<TeamResponseMapper> storeProvider;

    private final Provider<CountryEntityMapper> dataSourceProvider;

    /**
     * Only stores the providers; no mapper is resolved until get.
     */
    public RepositoryFactory(Provider<PlayerRoleEntityMapper> networkConfigProvider,
            Provider<TeamResponseMapper> storeProvider, Provider<CountryEntityMapper> dataSourceProvider) {
        this.networkConfigProvider = networkConfigProvider;
        this.storeProvider = storeProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static RepositoryFactory create(Provider<PlayerRoleEntityMapper> networkConfigProvider,
            Provider<TeamResponseMapper> storeProvider, Provider<CountryEntityMapper> dataSourceProvider) {
        return new RepositoryFactory(networkConfigProvider, storeProvider, dataSourceProvider);
    }

    /**
     * Arguments go to the SquadEntityMapper constructor in this order: role mapper, team response
     * mapper, country mapper.
     */
    public static SquadEntityMapper provideRepository(PlayerRoleEntityMapper networkConfig,
            TeamResponseMapper store, CountryEntityMapper dataSource) {
        return new SquadEntityMapper(networkConfig, store, dataSource);
    }

    @Override public SquadEntityMapper get() {
        // All three providers are resolved left to right on every call, so fresh mappers result
        // whenever those providers are unscoped.
        return provideRepository(networkConfigProvider.get(), storeProvider.get(),
                dataSourceProvider.get());
    }
}
