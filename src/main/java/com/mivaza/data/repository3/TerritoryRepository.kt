package com.mivaza.data.repository3

import com.mivaza.app.menu.MenuItem2
import com.mivaza.app.menu.PromoMenuEntity
import e.a.g_2

/**
 * Both members are properties, so callers pass no territory argument.
 */
interface TerritoryRepository {
    val promoMenus: g_2<Collection<PromoMenuEntity>>

    val menuItems: g_2<Collection<MenuItem2>>
}
