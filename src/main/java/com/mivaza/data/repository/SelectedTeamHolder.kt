/*
 * Keeps the last TerritorySupport passed to save in memory and hands it back from get as a Maybe,
 * which is empty until save has run.
 */
package com.mivaza.data.repository

import com.mivaza.repository.TerritoryDataStore
import com.mivaza.data.model.TerritorySupport
import io.reactivex.Maybe

class SelectedTeamHolder : TerritoryDataStore {

    /**
     * Held only in memory by this instance, and each save replaces the previous value.
     */
    private var entity: TerritorySupport? = null

    override fun save(entity: TerritorySupport) {
        this.entity = entity
    }

    override fun get(): Maybe<TerritorySupport> {
        // The Maybe is built when get is called, so a save made after get but before subscription
        // is not seen.
        val entity = this.entity
        return if (entity == null) Maybe.empty() else Maybe.just(entity)
    }
}
