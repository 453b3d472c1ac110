/*
 * Header item whose id is 1001 for every instance, whatever its title.
 */
package com.mivaza.matchcentre

import com.mivaza.content.HeaderItem

class MatchCentreItem(title: String) : HeaderItem(title) {

    override fun getItemId(): Int {
        return ID
    }

    companion object {
        private const val ID = 1001
    }
}
