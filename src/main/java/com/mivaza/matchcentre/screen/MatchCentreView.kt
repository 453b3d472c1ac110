/*
 * Screen contract: stats grouped by integer key, a loading flag, and errors through ErrorHandler.
 */
package com.mivaza.matchcentre.screen

import com.mivaza.core.base.ErrorHandler
import com.mivaza.data.model.Stat

interface MatchCentreView : ErrorHandler {
    fun showEntities(entities: Map<Int, List<Stat>>)
    fun setLoading(loading: Boolean)
}
