/*
 * Resolves a team id string from the feed to a TeamRes that carries that team's name,
 * abbreviation, logo, colour, background, full-name and union resources. Each of five teams
 * answers to four literal ids, and any other value, including null, yields England.
 * StandingsMapper calls teamForId once for each ranking it maps.
 */
package com.mivaza.mapping

import com.mivaza.data.model.TeamRes
import com.mivaza.data.R
import com.mivaza.data.config.TeamIds

class TeamMapper {
    /**
     * Matching is exact string equality, so "040" or " 40" fall through to the England branch. The
     * id placed in the returned TeamRes comes from TeamIds, not from teamId, so all four ids of a
     * team produce the same first argument.
     */
    fun teamForId(teamId: String?): TeamRes {
        return when (teamId) {
            "40",
            "126",
            "1791",
            "1875",
            -> TeamRes.Ireland(
                TeamIds.ireland(),
                R.string.ireland_name,
                R.string.ireland_abbreviation,
                R.drawable.ireland_logo,
                R.color.ireland_primary,
                R.drawable.ireland_background,
                R.string.ireland_full_name,
                R.string.ireland_union,
            )
            "41",
            "127",
            "1792",
            "1910",
            ->
                TeamRes.Scotland(
                    TeamIds.scotland(),
                    R.string.scotland_name,
                    R.string.scotland_abbreviation,
                    R.drawable.scotland_logo,
                    R.color.scotland_primary,
                    R.drawable.scotland_background,
                    R.string.scotland_full_name,
                    R.string.scotland_union,
                )
            "42",
            "128",
            "1909",
            "3007",
            ->
                TeamRes.Wales(
                    TeamIds.wales(),
                    R.string.wales_name,
                    R.string.wales_abbreviation,
                    R.drawable.wales_logo,
                    R.color.wales_primary,
                    R.drawable.wales_background,
                    R.string.wales_full_name,
                    R.string.wales_union,
                )
            "43",
            "129",
            "1805",
            "3999",
            ->
                TeamRes.France(
                    TeamIds.france(),
                    R.string.france_name,
                    R.string.france_abbreviation,
                    R.drawable.france_logo,
                    R.color.france_primary,
                    R.drawable.france_background,
                    R.string.france_full_name,
                    R.string.france_union,
                )
            "44",
            "130",
            "1839",
            "3998",
            ->
                TeamRes.Italy(
                    TeamIds.italy(),
                    R.string.italy_name,
                    R.string.italy_abbreviation,
                    R.drawable.italy_logo,
                    R.color.italy_primary,
                    R.drawable.italy_background,
                    R.string.italy_full_name,
                    R.string.italy_union,
                )
            // Missing or unrecognised ids fall back to England
            else -> {
                // Also reached for an id that belongs to no listed team, e.g. "45", so such an id
                // shows England's name and logo instead of raising an error.
                TeamRes.England(
                    TeamIds.england(),
                    R.string.england_name,
                    R.string.england_abbreviation,
                    R.drawable.england_logo,
                    R.color.england_primary,
                    R.drawable.england_background,
                    R.string.england_full_name,
                    R.string.england_union,
                )
            }
        }
    }
}
