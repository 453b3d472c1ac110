package com.mivaza.data.repository3

import com.mivaza.fixtures.model.FixtureEntity
import e.a.g_2

interface FixturesRepository {
    fun getFixtures(fixturesSourceId: String, round: Int): g_2<Collection<FixtureEntity>>

    fun getFixture(fixturesSourceId: String, fixtureId: String): g_2<FixtureEntity>

    /**
     * FixturesUseCase passes the Int returned here as round to getFixtures.
     */
    fun getCurrentRound(fixturesSourceId: String): g_2<Int>
}
