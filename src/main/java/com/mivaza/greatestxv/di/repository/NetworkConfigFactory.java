package com.mivaza.greatestxv.di.repository;

import dagger.internal.Factory;

/**
 * Dagger factory creating a new PlayerRoleEntityMapper on each request.
 */
public final class NetworkConfigFactory implements Factory<PlayerRoleEntityMapper> {

    /**
     * Holder idiom: the JVM creates the shared factory once, on the first call to getInstance.
     */
    private static final class InstanceHolder {
        private static final NetworkConfigFactory instance = new NetworkConfigFactory();
    }

    public static NetworkConfigFactory getInstance() {
        return NetworkConfigFactory.InstanceHolder.instance;
    }

    /**
     * Not cached; every call returns a new mapper.
     */
    public static PlayerRoleEntityMapper provideNetworkConfig() {
        return new PlayerRoleEntityMapper();
    }

    @Override public PlayerRoleEntityMapper get() {
        return provideNetworkConfig();
    }
}
