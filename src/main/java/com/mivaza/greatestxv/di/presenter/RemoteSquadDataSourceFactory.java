/*
 * Builds a RemoteSquadDataSource from a GreatestXVService and a SquadEntityMapper, each taken from
 * its own provider. get() resolves both and passes them to the static provideDataSource.
 * SquadEntityMapperFactory in this package tree provides a mapper of the matching type.
 */
package com.mivaza.greatestxv.di.presenter;

import com.mivaza.greatestxv.di.network.GreatestXVService;
import com.mivaza.greatestxv.di.repository.SquadEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new RemoteSquadDataSource on each request.
 */
public final class RemoteSquadDataSourceFactory implements Factory<RemoteSquadDataSource> {

    /**
     * The constructor only stores this provider; it is resolved inside get(), so the service is
     * not needed until a data source is requested.
     */
    private final Provider<GreatestXVService> apiServiceProvider;

    private final Provider<SquadEntityMapper> squadEntityMapperProvider;

    public RemoteSquadDataSourceFactory(Provider<GreatestXVService> apiServiceProvider,
            Provider<SquadEntityMapper> squadEntityMapperProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.squadEntityMapperProvider = squadEntityMapperProvider;
    }

    public static RemoteSquadDataSourceFactory create(Provider<GreatestXVService> apiServiceProvider,
            Provider<SquadEntityMapper> squadEntityMapperProvider) {
        return new RemoteSquadDataSourceFactory(apiServiceProvider, squadEntityMapperProvider);
    }

    public static RemoteSquadDataSource provideDataSource(GreatestXVService apiService,
            SquadEntityMapper squadEntityMapper) {
        // The only step is a constructor call, so there is no checkNotNull here, unlike the
        // module-backed factories.
        return new RemoteSquadDataSource(apiService, squadEntityMapper);
    }

    @Override public RemoteSquadDataSource get() {
        // The service is resolved before the mapper, which matches the constructor's argument
        // order.
        return provideDataSource(apiServiceProvider.get(), squadEntityMapperProvider.get());
    }
}
