package com.mivaza.data.usecase

import com.mivaza.common.Diffable
import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.app.menu.PromoMenuEntity
import com.mivaza.data.repository3.MenuRepository
import com.mivaza.data.repository3.PromoRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Combines [MenuRepository] menu with [PromoRepository] promos to build a menu with promos.
 */
class MenuWithPromosUseCase(
    private val menuRepository: MenuRepository,
    private val promosRepository: PromoRepository,
    transformer: RxTransformer<Collection<Diffable>>
) : TransformerWrapper<Collection<Diffable>>(transformer) {


    /**
     * Emits only after both sources have emitted once, then again whenever either one changes,
     * rebuilding the list each time.
     */
    fun getMenuWithPromos(): Observable<Collection<Diffable>> =
        Observable.combineLatest(
            menuRepository.menu.toObservable(),
            promosRepository.promoMenus.toObservable(),
            BiFunction<Collection<Diffable>, Collection<PromoMenuEntity>, Collection<Diffable>> { menuItems, promoItems ->
                // the first promo goes in at position 8 of a copy of the menu, or at its end when
                // the menu is shorter
                if (promoItems.isNotEmpty()) {
                    // Later promos are dropped and the source menu list is left unchanged.
                    menuItems.toMutableList().apply { promoItems.firstOrNull()?.let { add(minOf(8, size), it) } }
                } else {
                    menuItems
                }
            }
        )
            .compose(transformer)

}
