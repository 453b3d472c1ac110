/*
 * Dagger factory for CountryEntityMapper, shared as one stateless instance. get and the static
 * provideMapper yield equivalent mappers.
 */
package com.mivaza.greatestxv.di.repository;

import dagger.internal.Factory;

/**
 * Dagger factory creating a new CountryEntityMapper on each request.
 */
public final class CountryEntityMapperFactory implements Factory<CountryEntityMapper> {

    private static final class InstanceHolder {
        private static final CountryEntityMapperFactory instance = new CountryEntityMapperFactory();
    }

    /**
     * Returns the holder's single factory, created when the holder class is first loaded.
     */
    public static CountryEntityMapperFactory getInstance() {
        return CountryEntityMapperFactory.InstanceHolder.instance;
    }

    public static CountryEntityMapper provideMapper() {
        return new CountryEntityMapper();
    }

    @Override public CountryEntityMapper get() {
        return provideMapper();
    }
}
