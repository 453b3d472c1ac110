/*
 * Supplies the menu's diffable entries as one Single collection.
 */
package com.mivaza.repository

import com.mivaza.common.Diffable
import io.reactivex.Single

interface MenuDataStore {
    fun get() : Single<Collection<Diffable>>
}
