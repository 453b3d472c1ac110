/*
 * Unit-tests the Greatest XV rules without Android. It covers the validator's size check, the
 * mapping of shirt numbers and position codes to roles, the squad state as players are saved,
 * removed and made captain, and when the repository asks its remote source again. The repository
 * is built over one InMemorySquadRepository for all three local parts and a Remote whose answer
 * and call count the test controls. The use cases run on trampoline schedulers, so each blocking
 * call returns with its work done.
 */
package com.mivaza.greatestxv

import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.di.config.InMemorySquadRepository
import com.mivaza.greatestxv.di.repository.PlayerRoleEntityMapper
import com.mivaza.greatestxv.domain.RemoveGreatestXVPlayerUseCase
import com.mivaza.greatestxv.domain.SelectPlayerUseCase
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import com.mivaza.greatestxv.entity.CountryEntity
import com.mivaza.greatestxv.entity.PlayerRole
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.entity.TeamEntity
import com.mivaza.greatestxv.mapping.PositionMapper
import com.mivaza.greatestxv.selection.SelectionResult
import com.mivaza.greatestxv.selection.SelectionValidator
import com.mivaza.greatestxv.squad.SquadRepository
import com.mivaza.greatestxv.squad.repository.GreatestXVRepositoryImpl
import com.pl.library.cms.base.model.CmsResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GreatestXVRulesTest {

    /**
     * Only the id and the role change between players; the id also ends the name, and team and
     * country are England for all.
     */
    private fun player(id: Long, role: PlayerRole = PlayerRole.Prop) = SquadPlayerEntity(
        id, "Player $id", "", TeamEntity("ENG", "England"), role, CountryEntity(8, 1, "ENG"), positionLabelResId = 0
    )

    /**
     * Keys run from 1 to size and are treated as shirt numbers, so squad(15) is a full side and
     * squad(0) an empty map.
     */
    private fun squad(size: Int) = HashMap((1..size).associateWith { player(it.toLong()) })

    /** A remote source that counts its calls and answers [result]. */
    private class Remote(var result: CmsResult<List<SquadPlayerEntity>>) : SquadRepository.SquadDataSource {
        var calls = 0
        // The counter rises when the Single is subscribed, not when fetchAllPlayers is called, so
        // calls counts real fetches.
        override fun fetchAllPlayers() = Single.fromCallable { calls++; result }
    }

    /**
     * Trampoline runs work on the calling thread, so blockingAwait and blockingFirst see finished
     * results.
     */
    private val now = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    @Test
    fun validatorCountsOnlyHowManyPlayersAreChosen() {
        val validator = SelectionValidator()
        // Fifteen is the threshold: 0 and 14 give NotEnoughPlayers(15), while 15 and 16 are Valid,
        // so a sixteenth player is still accepted.
        assertEquals(SelectionResult.NotEnoughPlayers(15), validator.validateSelection(squad(0)))
        assertEquals(SelectionResult.NotEnoughPlayers(15), validator.validateSelection(squad(14)))
        assertEquals(SelectionResult.Valid, validator.validateSelection(squad(15)))
        assertEquals(SelectionResult.Valid, validator.validateSelection(squad(16)))
    }

    @Test
    fun eachShirtOffersThePlayersOfOnePositionCode() {
        val roles = PlayerRoleEntityMapper()
        val shirtsOf = listOf("PR", "HK", "SR", "FL", "N8", "SH", "FH", "WI", "CE", "FB", "BR", "FWD", "pr", "XX", null)
            .associateWith { code -> (1..15).filter { PositionMapper.fromShirtNumber(it) == roles.mapFrom(code) } }
        // BR shares the flankers' shirts and lowercase pr matches as PR does, while FWD, XX and
        // null match no shirt.
        assertEquals(
            mapOf(
                "PR" to listOf(1, 3), "HK" to listOf(2), "SR" to listOf(4, 5), "FL" to listOf(6, 7), "N8" to listOf(8),
                "SH" to listOf(9), "FH" to listOf(10), "WI" to listOf(11, 14), "CE" to listOf(12, 13), "FB" to listOf(15),
                "BR" to listOf(6, 7), "FWD" to emptyList(), "pr" to listOf(1, 3), "XX" to emptyList(), null to emptyList()
            ),
            shirtsOf
        )
        // each shirt and code has its own position's role
        val named = listOf(PlayerRole.Prop, PlayerRole.Hooker, PlayerRole.Lock, PlayerRole.Flanker, PlayerRole.NumberEight,
            PlayerRole.ScrumHalf, PlayerRole.FlyHalf, PlayerRole.Wing, PlayerRole.Centre, PlayerRole.FullBack)
        assertEquals(named, listOf(1, 2, 4, 6, 8, 9, 10, 11, 12, 15).map { PositionMapper.fromShirtNumber(it) })
        assertEquals(named, listOf("PR", "HK", "SR", "FL", "N8", "SH", "FH", "WI", "CE", "FB").map { roles.mapFrom(it) })
        // numbers off the pitch and unknown codes meet only as Coach
        assertEquals(PlayerRole.Coach, PositionMapper.fromShirtNumber(0))
        assertEquals(PlayerRole.Coach, PositionMapper.fromShirtNumber(16))
        assertEquals(PlayerRole.Coach, roles.mapFrom("XX"))
    }

    @Test
    fun squadKeepsChosenPlayersRemovesByPositionAndHasOneCaptain() {
        val local = InMemorySquadRepository()
        // The single in-memory store fills all three local parts, so what one part writes the
        // others read. The remote answers an empty success.
        val repository = GreatestXVRepositoryImpl(local, local, local, Remote(CmsResult.Success(emptyList())))
        val state = SquadSelectionUseCase(repository, SelectionValidator(), now)
        val chosen = squad(15)
        // Saving flags each player in the map passed in as selected, as the next assertion checks.
        repository.saveSelectedPlayers(chosen).blockingAwait()
        assertTrue(chosen.values.all { it.isSelected })
        state.getSquadState().blockingFirst().run {
            assertTrue(isSubmittable)
            assertEquals(0, remainingPlayerCount)
            assertFalse(hasCaptain)
        }

        // Setting 3 and then 7 leaves 7 as the only captain, so a new captain replaces the old
        // one.
        state.setCaptain(3).blockingAwait()
        state.setCaptain(7).blockingAwait()
        state.getSquadState().blockingFirst().run {
            assertEquals(chosen[7], captain)
            assertEquals(listOf(7), selectedPlayers.filterValues { it.isCaptain }.keys.toList())
        }

        // Removing shirt 7 drops the squad to 14, making it invalid with one place left, and the
        // captaincy goes with the player.
        state.removePlayer(7).blockingAwait()
        state.getSquadState().blockingFirst().run {
            assertEquals((1..15).toSet() - 7, selectedPlayers.keys)
            assertEquals(SelectionResult.NotEnoughPlayers(15), isValid)
            assertFalse(isSubmittable)
            assertEquals(1, remainingPlayerCount)
            assertNull(captain)
        }
        // Naming captain the empty shirt 7 after shirt 2 leaves no captain at all: the call clears
        // 2 but has nobody to set.
        state.setCaptain(2).blockingAwait()
        state.setCaptain(7).blockingAwait()
        assertFalse(state.getSquadState().blockingFirst().hasCaptain)

        // a captain taken off his shirt and put back after another was chosen is captain no more
        state.setCaptain(2).blockingAwait()
        // The remove and select use cases share the same repository, so the squad state sees their
        // changes.
        RemoveGreatestXVPlayerUseCase(repository, now).remove(2).blockingAwait()
        state.setCaptain(3).blockingAwait()
        SelectPlayerUseCase(repository, now).selectPlayer(chosen.getValue(2), 2).blockingAwait()
        assertEquals(listOf(3), state.getSquadState().blockingFirst().selectedPlayers.filterValues { it.isCaptain }.keys.toList())
    }

    @Test
    fun playersComeFromTheServerUntilOneAnswerIsKept() {
        val local = InMemorySquadRepository()
        val remote = Remote(CmsResult.Error(RuntimeException("offline")))
        val repository = GreatestXVRepositoryImpl(local, local, local, remote)
        // The first fetch fails, and the error is returned to the caller.
        assertTrue(repository.getAllPlayers().blockingFirst() is CmsResult.Error)

        val players = listOf(player(1), player(2, PlayerRole.Hooker))
        remote.result = CmsResult.Success(players)
        assertEquals(CmsResult.Success(players), repository.getAllPlayers().blockingFirst())
        assertEquals(CmsResult.Success(players), repository.getAllPlayers().blockingFirst())
        // Two calls in all, the failed one and the first success. The second success is answered
        // without the remote, so an error is not kept but a success is.
        assertEquals(2, remote.calls)
    }
}
