package com.mivaza.greatestxv.di.repository;

import dagger.internal.Factory;

/**
 * Dagger factory creating a new CountryEntityMapper on each request.
 */
public final class DataSourceFactory implements Factory<CountryEntityMapper> {

    /**
     * Holder idiom: the single factory is created lazily, once, when getInstance is first called.
     */
    private static final class InstanceHolder {
        private static final DataSourceFactory instance = new DataSourceFactory();
    }

    public static DataSourceFactory getInstance() {
        return DataSourceFactory.InstanceHolder.instance;
    }

    /**
     * Not cached; each call returns a new mapper.
     */
    public static CountryEntityMapper provideDataSource() {
        return new CountryEntityMapper();
    }

    @Override public CountryEntityMapper get() {
        return provideDataSource();
    }
}
