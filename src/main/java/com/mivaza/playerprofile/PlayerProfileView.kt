/*
 * Extends LoadingView with one callback for showing a loaded player profile.
 */
package com.mivaza.playerprofile

import com.mivaza.core.LoadingView
import com.mivaza.app.player.PlayerProfileEntity

interface PlayerProfileView : LoadingView {

    fun showPlayer(player: PlayerProfileEntity)
}
