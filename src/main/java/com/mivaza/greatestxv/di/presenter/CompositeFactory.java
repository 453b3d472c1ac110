package com.mivaza.greatestxv.di.presenter;

import com.mivaza.greatestxv.di.network.GreatestXVService;
import com.mivaza.greatestxv.di.repository.SquadEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new RemoteSquadDataSource on each request.
 */
public final class CompositeFactory implements Factory<RemoteSquadDataSource> {

    /**
     * Supplies the first constructor argument of RemoteSquadDataSource.
     */
    private final Provider<GreatestXVService> apiServiceProvider;

    private final Provider<SquadEntityMapper> repositoryProvider;

    public CompositeFactory(Provider<GreatestXVService> apiServiceProvider,
            Provider<SquadEntityMapper> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CompositeFactory create(Provider<GreatestXVService> apiServiceProvider,
            Provider<SquadEntityMapper> repositoryProvider) {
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
