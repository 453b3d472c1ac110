/*
 * Loads the competition list for the current language through StoreCache and exposes it two ways.
 * promoMenus maps each SoticCompetition with PromoMenuMapper, and menuItems maps it with
 * CompetitionItemMapper. Each getter builds a new stream through fetchPromos, so the two share the
 * cache entry but not a subscription.
 */
package com.mivaza.data.repository2

import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.CompetitionItemMapper
import com.mivaza.mapping.PromoMenuMapper
import com.mivaza.data.mapper.util.LanguageUtils
import com.mivaza.network.NetworkModule
import com.mivaza.model.article.SoticCompetition
import com.mivaza.repository.support.StoreCache
import com.mivaza.app.menu.MenuItem
import com.mivaza.app.menu.PromoMenuEntity
import com.mivaza.data.repository3.PromoRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class PromoRepositoryImpl(
    private val storeManager: StoreCache,
    private val promoEntityMapper: CompetitionItemMapper,
    private val promoMenuEntityMapper: PromoMenuMapper
) : PromoRepository {

    /**
     * Replaces any fetch error with an empty list, so both properties then emit an empty
     * collection instead of failing.
     */
    class EmptyPromosOnError : Function<Throwable, Collection<SoticCompetition>> {

        override fun apply(t: Throwable) = emptyList<SoticCompetition>()
        companion object { val emptyOnError = EmptyPromosOnError() }
    }

    private class PromoListType : TypeToken<List<SoticCompetition>>()

    private fun fetchPromos(): Flowable<Collection<SoticCompetition>> {
        val localisedLanguage = LanguageUtils.getLocalisedLanguage()
        val key = storeManager.join("Promos", localisedLanguage)
        /**
         * The key holds only the language, so each language has its own cache entry. onErrorReturn
         * sits before the mapping that the callers add, so mapper errors in promoMenus or
         * menuItems are not caught here.
         */
        return storeManager.fetchCached<Collection<SoticCompetition>>(
            key = com.nytimes.android.external.store3.base.impl.BarCode("KEY_SIX_NATIONS", key),
            source = NetworkModule.feedService.getCompetitions(language = localisedLanguage),
            sourceType = PromoListType().type,
            freshness = 60)
            .subscribeOn(Schedulers.io())
            .onErrorReturn(EmptyPromosOnError.emptyOnError)
    }

    /**
     * The same SoticCompetition list is mapped to PromoMenuEntity here and to MenuItem in
     * menuItems.
     */
    override val promoMenus: Flowable<Collection<PromoMenuEntity>> get() {
        return fetchPromos().map { results -> results.map { promoMenuEntityMapper.toPromoMenu(it) } }
    }





    override val menuItems: Flowable<Collection<MenuItem>> get() {
        return fetchPromos().map { results -> results.map { promoEntityMapper.toCompetitionItem(it) } }
    }



}
