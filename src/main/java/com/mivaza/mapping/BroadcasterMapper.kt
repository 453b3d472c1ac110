/*
 * Turns a broadcaster code into a Broadcaster carrying its logo drawable. Codes must match
 * exactly, including case, and any other string, including an empty one, gives
 * Broadcaster.Unknown.
 */
package com.mivaza.mapping

import com.mivaza.data.R
import com.mivaza.fixtures.model.Broadcaster

class BroadcasterMapper {

    fun toBroadcaster(broadcaster: String): Broadcaster = when (broadcaster) {
        "BBC" -> Broadcaster.Bbc(R.drawable.logo_bbc)
        "FR2" -> Broadcaster.Fr2(R.drawable.logo_fr2)
        "ITV" -> Broadcaster.Itv(R.drawable.logo_itv)
        "NBC" -> Broadcaster.Nbc(R.drawable.logo_nbc)
        "S4C" -> Broadcaster.S4c(R.drawable.logo_s4c)
        "DMAX" -> Broadcaster.Dmax(R.drawable.logo_dmax)
        "VirginMedia" -> Broadcaster.VirginMedia(R.drawable.logo_virgin_media)
        else -> Broadcaster.Unknown
    }

}
