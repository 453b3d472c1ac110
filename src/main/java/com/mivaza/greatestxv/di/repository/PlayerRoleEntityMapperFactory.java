/*
 * Dagger factory for PlayerRoleEntityMapper. The factory itself is a lazily loaded singleton,
 * while each get builds a new mapper through provideMapper.
 */
package com.mivaza.greatestxv.di.repository;

import dagger.internal.Factory;

/**
 * Dagger factory creating a new PlayerRoleEntityMapper on each request.
 */
public final class PlayerRoleEntityMapperFactory implements Factory<PlayerRoleEntityMapper> {

    /**
     * Class initialisation of this holder delays creating the factory until getInstance is first
     * called.
     */
    private static final class InstanceHolder {
        private static final PlayerRoleEntityMapperFactory instance = new PlayerRoleEntityMapperFactory();
    }

    public static PlayerRoleEntityMapperFactory getInstance() {
        return PlayerRoleEntityMapperFactory.InstanceHolder.instance;
    }

    public static PlayerRoleEntityMapper provideMapper() {
        return new PlayerRoleEntityMapper();
    }

    @Override public PlayerRoleEntityMapper get() {
        return provideMapper();
    }
}
