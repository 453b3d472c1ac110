/*
 * Builds a SquadEntityMapper from three mappers: player roles, team responses and countries. Each
 * mapper comes from its own provider. get() resolves all three and passes them to the static
 * provideMapper, which calls the constructor, so every call yields a new mapper.
 */
package com.mivaza.greatestxv.di.repository;

import com.mivaza.greatestxv.di.store.TeamResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new SquadEntityMapper on each request.
 */
public final class SquadEntityMapperFactory implements Factory<SquadEntityMapper> {

    /**
     * The three providers are stored untouched at construction and resolved only in get(), so
     * building this factory creates none of the mappers.
     */
    private final Provider<PlayerRoleEntityMapper> playerRoleMapperProvider;

    private final Provider<TeamResponseMapper> teamMapperProvider;

    private final Provider<CountryEntityMapper> countryMapperProvider;

    public SquadEntityMapperFactory(Provider<PlayerRoleEntityMapper> playerRoleMapperProvider,
            Provider<TeamResponseMapper> teamMapperProvider, Provider<CountryEntityMapper> countryMapperProvider) {
        this.playerRoleMapperProvider = playerRoleMapperProvider;
        this.teamMapperProvider = teamMapperProvider;
        this.countryMapperProvider = countryMapperProvider;
    }

    public static SquadEntityMapperFactory create(Provider<PlayerRoleEntityMapper> playerRoleMapperProvider,
            Provider<TeamResponseMapper> teamMapperProvider, Provider<CountryEntityMapper> countryMapperProvider) {
        return new SquadEntityMapperFactory(playerRoleMapperProvider, teamMapperProvider, countryMapperProvider);
    }

    public static SquadEntityMapper provideMapper(PlayerRoleEntityMapper playerRoleMapper,
            TeamResponseMapper teamMapper, CountryEntityMapper countryMapper) {
        // A constructor cannot return null, so no checkNotNull follows, unlike the module-backed
        // factories. The arguments go in the constructor's order: role, team, country.
        return new SquadEntityMapper(playerRoleMapper, teamMapper, countryMapper);
    }

    @Override public SquadEntityMapper get() {
        // The providers are resolved in the order role, team, country. A failure in an earlier
        // provider stops the later ones from being asked.
        return provideMapper(playerRoleMapperProvider.get(), teamMapperProvider.get(),
                countryMapperProvider.get());
    }
}
