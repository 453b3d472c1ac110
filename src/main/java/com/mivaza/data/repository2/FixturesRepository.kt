/*
 * Builds FixtureEntity collections for a fixture source by pairing its cached feed with the cached
 * start-time feed. It then derives per-round lists, single fixtures and the current round from
 * that stream. Each public method builds its own pipeline through getAllFixtures, so each
 * subscription starts its own fetchCached calls.
 */
package com.mivaza.data.repository2

import com.nytimes.android.external.store3.base.impl.BarCode
import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.FixtureMapper
import com.mivaza.mapping.RoundResolver
import com.mivaza.network.NetworkModule
import com.mivaza.model.FixturesResult
import com.mivaza.instagram.PulseFixturesResult
import com.mivaza.repository.support.StoreCache
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.data.repository3.FixturesRepository as FixturesSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import io.reactivex.functions.Function

class FixturesRepository(
    private val storeManager: StoreCache,
    private val fixtureEntityMapper: FixtureMapper,
    private val currentRoundNumberMapper: RoundResolver
) : FixturesSource {

    /**
     * A round with no fixtures yields an empty collection, not an error.
     */
    override fun getFixtures(fixturesSourceId: String, round: Int): Flowable<Collection<FixtureEntity>> =
        getAllFixtures(fixturesSourceId)
            .map(FixtureByRoundFilter(round))

    override fun getFixture(fixturesSourceId: String, fixtureId: String): Flowable<FixtureEntity> =
        getAllFixtures(fixturesSourceId)
            .map(FixtureByIdSelector(fixtureId))


    /**
     * distinct() drops any round number already emitted on this subscription, not only repeats in
     * a row. For rounds 1, 2, 1, only 1 and 2 are emitted.
     */
    override fun getCurrentRound(fixturesSourceId: String): Flowable<Int> =
        getAllFixtures(fixturesSourceId)
            .map { fixtures -> currentRoundNumberMapper.findCurrentRound(fixtures) }
            .distinct()

    /**
     * Each fixtures emission is joined with the start-time feed and mapped to entities. A list
     * equal to the one just emitted is dropped; a return to an earlier list is emitted.
     */
    private fun getAllFixtures(fixturesSourceId: String): Flowable<Collection<FixtureEntity>> {
        // The fixtures key includes the source id, so each source has its own cached entry.
        val fixturesKey = BarCode("KEY_SIX_NATIONS", storeManager.join("Fixtures", fixturesSourceId))
        // The start-times key has no source id, so every fixtures source shares one cached
        // start-time entry.
        val startTimesKey = BarCode("KEY_SIX_NATIONS", storeManager.join("Fixture start time"))
        // observeOn moves the flatMap lambda and the mapping onto the io scheduler. Each fixtures
        // emission opens its own inner start-times fetch, and flatMap merges all of them.
        return storeManager
            .fetchCached<List<FixturesResult>>(
                fixturesKey,
                 NetworkModule.feedService.getFeed(
                     fixturesSourceId
                 ),
                FixturesListType().type,
                10
            )
            .observeOn(Schedulers.io())
            .flatMap { fixtureResult ->
                storeManager.fetchCached<List<PulseFixturesResult>>(
                    startTimesKey,
                    NetworkModule.fixturesService.getFixtureStartTimes(),
                    FixtureStartTimesType().type,
                    10
                )
                    .map { fixtureStartTimes ->
                        fixtureEntityMapper.mapFixtures(
                            fixtureResult,
                            fixtureStartTimes
                        )
                    }
            }
            .distinctUntilChanged()
    }

    private class FixtureByIdSelector(private val fixtureId: String): Function<Collection<FixtureEntity>, FixtureEntity> {

        /**
         * first() throws NoSuchElementException when no fixture has this id, and the exception
         * ends the Flowable with an error.
         */
        override fun apply(fixtures: Collection<FixtureEntity>): FixtureEntity =
            fixtures.first { fixture -> fixture.id == fixtureId }
    }

    private class FixtureByRoundFilter(private val round: Int) : Function<Collection<FixtureEntity>, Collection<FixtureEntity>> {

        /**
         * The filter matches on equality with the requested round number.
         */
        override fun apply(fixtures: Collection<FixtureEntity>): Collection<FixtureEntity> =
            fixtures.filter { fixture -> fixture.round == round }
    }

    /**
     * These TypeToken subclasses keep the generic list types that fetchCached needs, which erasure
     * would otherwise drop.
     */
    class FixturesListType : TypeToken<List<FixturesResult>>()
    class FixtureStartTimesType : TypeToken<List<PulseFixturesResult>>()
}
