/*
 * View side of the pitch screen: the presenter pushes selectable players, country name resource
 * ids, the stored squad and one player's details.
 */
package com.mivaza.greatestxv.pitch

import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam

interface GreatestXVPitchContract {
    fun showPlayers(players: List<SquadPlayerEntity>)

    fun showCountries(countriesResourceIds: List<Int>)

    fun showSquad(selectedGreatestXVTeam: SelectedGreatestXVTeam)

    fun showPlayerInfo(squadPlayerEntity: SquadPlayerEntity, position: Int)
}
