/*
 * Callbacks the player info presenter uses; errors come through the inherited ErrorHandler.
 */
package com.mivaza.greatestxv.pitch.playerInfo

import com.mivaza.core.base.ErrorHandler

interface GreatestXVPlayerInfoView : ErrorHandler {
    fun showPlayerInfo(squadPlayerInfo: SquadPlayerInfo)

    fun showAddMode()

    fun showRemoveMode()

    fun close()
}
