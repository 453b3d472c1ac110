/*
 * Source of the saved favourite fan items, and of a team's resources by id. generalFan is a fixed
 * shared entry with id "-1".
 */
package com.mivaza.repository

import com.mivaza.data.model.TeamRes
import com.mivaza.model.capture.FanItem
import io.reactivex.Single

interface FavouritesDataStore {
    fun get(): Single<Collection<FanItem>>

    fun getTeam(id: String) : Single<TeamRes>

    companion object {
        val generalFan = FanItem.GeneralFan(
                "-1",
                "General",
                "GeneralFan"
        )
    }
}
