/*
 * Exposes the menu by calling MenuDataStore.get() on every read of the property, with no caching
 * or mapping.
 */
package com.mivaza.data.repository2

import com.mivaza.repository.MenuDataStore
import com.mivaza.common.Diffable
import com.mivaza.data.repository3.MenuRepository
import io.reactivex.Single

class MenuRepositoryImpl(private val menuDataStore: MenuDataStore) :
    MenuRepository {


    override val menu: Single<Collection<Diffable>> get() {
        return menuDataStore.get()
    }
}
