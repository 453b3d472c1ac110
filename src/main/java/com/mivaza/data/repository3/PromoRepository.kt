/*
 * Contract exposing promo menus and menu items, each as a Flowable of collections.
 */
package com.mivaza.data.repository3

import com.mivaza.app.menu.MenuItem
import com.mivaza.app.menu.PromoMenuEntity
import io.reactivex.Flowable

interface PromoRepository {
    val promoMenus: Flowable<Collection<PromoMenuEntity>>

    val menuItems: Flowable<Collection<MenuItem>>
}
