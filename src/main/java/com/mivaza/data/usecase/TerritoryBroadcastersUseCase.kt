/*
 * Narrows a caller's broadcaster list to the user's territory. It fetches the territory from
 * GetTerritoryUseCase. BroadcasterFilter then keeps every broadcaster for RestOfTheWorld, and
 * otherwise only those whose locale equals the territory's. The resulting Single goes through the
 * transformer.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.model.TerritorySupport
import com.mivaza.fixtures.model.Broadcaster
import io.reactivex.Single
import io.reactivex.SingleSource

class TerritoryBroadcastersUseCase(
        private val territoryUseCase: GetTerritoryUseCase,
        transformer: RxTransformer<Collection<Broadcaster>>
) : TransformerWrapper<Collection<Broadcaster>>(transformer) {

    fun getTerritoryBroadcasters(broadcasters: Collection<Broadcaster>): Single<Collection<Broadcaster>> {
        return territoryUseCase.getTerritory()
                .flatMap(BroadcasterFilter(broadcasters))
                .compose(transformer)
    }

    // Keeps every broadcaster for the rest of the world, otherwise only those matching the territory's locale.
    private class BroadcasterFilter(private val broadcasters: Collection<Broadcaster>)
        : io.reactivex.functions.Function<TerritorySupport, SingleSource<out Collection<Broadcaster>>> {

        override fun apply(it: TerritorySupport): SingleSource<out Collection<Broadcaster>> {
            // For RestOfTheWorld, the caller's own collection is returned as it is, not a filtered
            // copy.
            val result = if(it is TerritorySupport.RestOfTheWorld) {
                broadcasters
            } else {
                // Example: with broadcaster locales A, B and A and a territory in locale A, the
                // two A entries remain; if no locale matches, the result is an empty list.
                broadcasters.filter { b -> it.locale == b.locale }
            }

            return Single.just(result)
        }
    }
}
