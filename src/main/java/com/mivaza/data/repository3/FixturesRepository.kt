/*
 * Supplies fixtures by source and round, single fixtures, and the current round; FixturesUseCase
 * feeds getCurrentRound into getFixtures.
 */
package com.mivaza.data.repository3

import com.mivaza.fixtures.model.FixtureEntity
import io.reactivex.Flowable

interface FixturesRepository {
    fun getFixtures(fixturesSourceId: String, round: Int): Flowable<Collection<FixtureEntity>>

    fun getFixture(fixturesSourceId: String, fixtureId: String): Flowable<FixtureEntity>

    fun getCurrentRound(fixturesSourceId: String): Flowable<Int>
}
