package com.mivaza.greatestxv.di.presenter;

import com.mivaza.greatestxv.di.network.GreatestXVService;
import com.mivaza.greatestxv.di.repository.SquadEntityMapper;

import d.c.c_2;

import f.a.a_2;

/**
 * Dagger factory creating a new RemoteSquadDataSource on each request.
 */
public final class CompositeFactory implements c_2<RemoteSquadDataSource> {

    /**
     * Supplies the first constructor argument of RemoteSquadDataSource.
     */
    private final a_2<GreatestXVService> apiServiceProvider;

    private final a_2<SquadEntityMapper> repositoryProvider;

    public CompositeFactory(a_2<GreatestXVService> apiServiceProvider,
            a_2<SquadEntityMapper> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CompositeFactory create(a_2<GreatestXVService> apiServiceProvider,
            a_2<SquadEntityMapper> repositoryProvider) {
        return new CompositeFactory(apiServiceProvider, repositoryProvider);
    }

    /**
     * Static path for callers that already hold both dependencies; each call builds a new data
     * source.
     */
    public static RemoteSquadDataSource providePresenter(GreatestXVService apiService,
            SquadEntityMapper repository) {
        return new RemoteSquadDataSource(apiService, repository);
    }

    @Override public RemoteSquadDataSource get() {
        // Both providers are resolved on every call, API service first, then the mapper.
        return providePresenter(apiServiceProvider.get(), repositoryProvider.get());
    }
}
