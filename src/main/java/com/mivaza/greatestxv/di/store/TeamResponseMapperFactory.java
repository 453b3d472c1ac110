/*
 * Dagger factory for TeamResponseMapper. It has no fields, so one factory from getInstance can
 * serve every caller, and get simply forwards to provideMapper.
 */
package com.mivaza.greatestxv.di.store;

import dagger.internal.Factory;

/**
 * Dagger factory creating a new TeamResponseMapper on each request.
 */
public final class TeamResponseMapperFactory implements Factory<TeamResponseMapper> {

    private static final class InstanceHolder {
        private static final TeamResponseMapperFactory instance = new TeamResponseMapperFactory();
    }

    public static TeamResponseMapperFactory getInstance() {
        return TeamResponseMapperFactory.InstanceHolder.instance;
    }

    /**
     * Static, so generated code can call it directly without a factory instance.
     */
    public static TeamResponseMapper provideMapper() {
        return new TeamResponseMapper();
    }

    @Override public TeamResponseMapper get() {
        return provideMapper();
    }
}
