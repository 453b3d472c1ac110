/*
 * Resolves the current TerritorySupport once, as a Single.
 */
package com.mivaza.data.repository3

import com.mivaza.data.model.TerritorySupport
import io.reactivex.Single

interface TerritoryRepository {
    fun getTerritory(): Single<TerritorySupport>
}
