/*
 * Converts players grouped by team id into profile entities. Each player's team is looked up
 * through the team mapper using the group's key. Missing fields are filled with an empty string,
 * zero, "0" for the id, or "-" for the birthplace.
 */
package com.mivaza.mapping

import com.mivaza.squad.player.Player
import com.mivaza.app.player.PlayerProfileEntity

class PlayerMapper(
    private val teamEntityMapper: TeamMapper
) {

    /**
     * A birthplace that already contains a comma is kept as it is. Otherwise it is joined with the
     * country ("Town" and "Country" give "Town, Country"), replaced by the country when empty, or
     * by "-" when both are empty.
     */
    private fun formatBirthplace(player: Player): String = with(player) {
        var playerBirthplace = birthplace ?: ""
        val playerBirthcountry = birthcountry ?: ""
        if (!playerBirthplace.contains(",")) {
            playerBirthplace = when {
                (playerBirthplace.isNotEmpty() && playerBirthcountry.isNotEmpty()) ->
                    "${birthplace}, ${birthcountry}"
                playerBirthplace.isEmpty() ->
                    if (playerBirthcountry.isNotEmpty()) playerBirthcountry else "-"
                else -> playerBirthplace
            }
        }
        playerBirthplace
    }

    fun toPlayersByTeam(from: Map<Int, List<Player>>): Map<Int, List<PlayerProfileEntity>> {
        return from.mapValues { entry -> entry.value.map {
            // The name is split on single spaces: the first token becomes the first name and the
            // last the surname. So "A B C" gives A and C, and a one-word name fills both.
            val playerNames = it.name?.split(" ") ?: emptyList()
            PlayerProfileEntity(
                it.id ?: "0",
                playerNames.firstOrNull() ?: "",
                playerNames.lastOrNull() ?: "",
                "${it.heightm} (${it.heighti})",
                "${it.weightm} (${it.weighti})",
                formatBirthplace(it),
                it.dob ?: "",
                it.image ?: "",
                it.position ?: "",
                it.used ?: 0,
                it.points ?: 0,
                it.tries ?: 0,
                it.start ?: 0,
                it.sub ?: 0,
                it.conv ?: 0,
                it.drop ?: 0,
                it.pen ?: 0,
                it.yell ?: 0,
                it.red ?: 0,
                teamEntityMapper.teamForId(entry.key.toString())
            )
            }}
    }
}
