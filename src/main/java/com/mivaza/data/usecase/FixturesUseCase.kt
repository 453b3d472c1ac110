/*
 * Builds fixtures data for one source. It reads the current round, loads that round's fixtures,
 * and wraps them together with the round and a priority flag. The flag is set when any fixture is
 * live or close to kick-off. The whole chain goes through the injected transformer.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.fixtures.model.FixturesInfoEntity
import com.mivaza.data.repository3.FixturesRepository
import io.reactivex.Flowable

class FixturesUseCase(
        private val fixturesRepository: FixturesRepository,
        transformer: RxTransformer<FixturesInfoEntity>
) : TransformerWrapper<FixturesInfoEntity>(transformer) {

    fun getCurrentFixtures(fixturesSourceId: String): Flowable<FixturesInfoEntity> {
        return fixturesRepository.getCurrentRound(fixturesSourceId)
                .flatMap {
                    // flatMap merges the inner streams, so if the round stream emits again, any
                    // fixture stream for an earlier round that is still running keeps emitting
                    // alongside the new one.
                    fixturesRepository.getFixtures(fixturesSourceId, it)
                            .map { fixtures ->
                                val prioritise = hasLiveFixtures(fixtures)
                                FixturesInfoEntity(fixtures, it, prioritise)
                            }
                }.compose(transformer)
    }

    // True when any dated fixture falls in the current match window or is already live.
    private fun hasLiveFixtures(fixtures: Collection<FixtureEntity>): Boolean {
        val orderedDates = fixtures
                .sortedWith(DateComparator())
                .filterNot { it.isDefaultDate }
                .map { it.date to it }
        if(orderedDates.isNotEmpty()) {
            orderedDates.forEach { (date, fixture) ->
                val currentDate = org.joda.time.DateTime.now()
                // The window must fall on today's date. Example: a 15:00 kick-off today opens the
                // window after 14:00 and closes it before 18:00. At 14:30 both checks hold; at
                // 18:30 the result is false unless the fixture is LIVE.
                val windowStarted = date.toLocalDate() == currentDate.toLocalDate() && currentDate.isAfter(date.minusHours(1))
                val windowNotEnded = currentDate.isBefore(date.plusHours(3))
                if(windowStarted && windowNotEnded || fixture.state == FixtureStatus.LIVE) {
                    return true
                }
            }
        }
        return false
    }

    private class DateComparator : Comparator<FixtureEntity> {
        override fun compare(f1: FixtureEntity, f2: FixtureEntity): Int = compareValues(f1.date, f2.date)
    }
}
