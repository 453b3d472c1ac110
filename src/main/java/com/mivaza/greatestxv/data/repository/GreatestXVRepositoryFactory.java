/*
 * Builds a GreatestXVRepositoryImpl from four squad dependencies. The instance path, get, pulls
 * each one from its Provider, while the static provideRepository path takes already resolved
 * values; create is just the static form of the constructor. Both data sources have the type
 * SquadDataSource, so local and remote are told apart only by argument position.
 */
package com.mivaza.greatestxv.data.repository;

import com.mivaza.greatestxv.squad.SquadRepository;
import com.mivaza.greatestxv.squad.repository.GreatestXVRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new GreatestXVRepositoryImpl on each request.
 */
public final class GreatestXVRepositoryFactory implements Factory<GreatestXVRepositoryImpl> {

    private final Provider<SquadRepository> localDataStoreProvider;

    private final Provider<SquadRepository.SquadPlayersUpdater> localUpdaterProvider;

    /**
     * Local and remote data source providers share one type, so swapping them at construction
     * would still compile and put each source in the other's slot.
     */
    private final Provider<SquadRepository.SquadDataSource> localDataSourceProvider;

    private final Provider<SquadRepository.SquadDataSource> remoteDataSourceProvider;

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public GreatestXVRepositoryFactory(Provider<SquadRepository> localDataStoreProvider,
            Provider<SquadRepository.SquadPlayersUpdater> localUpdaterProvider,
            Provider<SquadRepository.SquadDataSource> localDataSourceProvider,
            Provider<SquadRepository.SquadDataSource> remoteDataSourceProvider) {
        this.localDataStoreProvider = localDataStoreProvider;
        this.localUpdaterProvider = localUpdaterProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public static GreatestXVRepositoryFactory create(Provider<SquadRepository> localDataStoreProvider,
            Provider<SquadRepository.SquadPlayersUpdater> localUpdaterProvider,
            Provider<SquadRepository.SquadDataSource> localDataSourceProvider,
            Provider<SquadRepository.SquadDataSource> remoteDataSourceProvider) {
        return new GreatestXVRepositoryFactory(localDataStoreProvider, localUpdaterProvider,
                localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Arguments go to the GreatestXVRepositoryImpl constructor in this order: local store, local
     * updater, local data source, remote data source.
     */
    public static GreatestXVRepositoryImpl provideRepository(SquadRepository localDataStore,
            SquadRepository.SquadPlayersUpdater localUpdater,
            SquadRepository.SquadDataSource localDataSource,
            SquadRepository.SquadDataSource remoteDataSource) {
        return new GreatestXVRepositoryImpl(localDataStore, localUpdater, localDataSource,
                remoteDataSource);
    }

    @Override public GreatestXVRepositoryImpl get() {
        // The providers are resolved left to right on every call, so any unscoped dependency
        // yields a fresh instance for each repository built.
        return provideRepository(localDataStoreProvider.get(), localUpdaterProvider.get(),
                localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }
}
