/*
 * Turns the repository's stream of menu item lists into a stream of single promos, with the
 * injected transformer applied.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.app.menu.MenuItem
import com.mivaza.data.repository3.PromoRepository
import io.reactivex.Flowable

/**
 * Gets a promo from [PromoRepository].
 *
 */
class GetPromoUseCase(
    private val repository: PromoRepository,
    transformer: RxTransformer<MenuItem>
) : TransformerWrapper<MenuItem>(transformer) {

    /**
     * Only the first item of each list is kept, and an empty list maps to MenuItem.Placeholder, so
     * each emission yields exactly one item.
     */
    fun getPromo(): Flowable<MenuItem> =
        repository
            .menuItems
            .map { it.firstOrNull() ?: MenuItem.Placeholder }
            .compose(transformer)
}
