/*
 * Saves territory support and reads it back; the read may complete empty.
 */
package com.mivaza.repository

import com.mivaza.data.model.TerritorySupport
import io.reactivex.Maybe

interface TerritoryDataStore {
    fun get(): Maybe<TerritorySupport>

    fun save(territorySupport: TerritorySupport)
}
