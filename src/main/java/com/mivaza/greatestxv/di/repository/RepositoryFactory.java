package com.mivaza.greatestxv.di.repository;

import com.mivaza.greatestxv.di.store.TeamResponseMapper;

import d.c.c_2;

import f.a.a_2;

/**
 * Dagger factory creating a new SquadEntityMapper on each request.
 */
public final class RepositoryFactory implements c_2<SquadEntityMapper> {

    private final a_2<PlayerRoleEntityMapper> networkConfigProvider;

    private final a_2<TeamResponseMapper> storeProvider;

    private final a_2<CountryEntityMapper> dataSourceProvider;

    /**
     * Only stores the providers; no mapper is resolved until get.
     */
    public RepositoryFactory(a_2<PlayerRoleEntityMapper> networkConfigProvider,
            a_2<TeamResponseMapper> storeProvider, a_2<CountryEntityMapper> dataSourceProvider) {
        this.networkConfigProvider = networkConfigProvider;
        this.storeProvider = storeProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static RepositoryFactory create(a_2<PlayerRoleEntityMapper> networkConfigProvider,
            a_2<TeamResponseMapper> storeProvider, a_2<CountryEntityMapper> dataSourceProvider) {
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
