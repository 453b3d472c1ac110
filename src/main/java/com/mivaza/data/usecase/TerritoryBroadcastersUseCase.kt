package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.model.TerritorySupport
import com.mivaza.fixtures.model.Broadcaster
import e.a.w
import e.a.y

class TerritoryBroadcastersUseCase(
        private val territoryUseCase: GetTerritoryUseCase,
        transformer: RxTransformer<Collection<Broadcaster>>
) : TransformerWrapper<Collection<Broadcaster>>(transformer) {

    fun getTerritoryBroadcasters(broadcasters: Collection<Broadcaster>): w<Collection<Broadcaster>> {
        return territoryUseCase.territory
                .r(BroadcasterFilter(broadcasters))
                .f(transformer)
    }

    // Keeps every broadcaster for the rest of the world, otherwise only those matching the territory's locale.
    private class BroadcasterFilter(private val broadcasters: Collection<Broadcaster>)
        : e.a.d0.g_2<TerritorySupport, y<out Collection<Broadcaster>>> {

        override fun apply(it: TerritorySupport): y<out Collection<Broadcaster>> {
            // RestOfTheWorld returns the input collection itself, not a filtered copy.
            val result = if(it is TerritorySupport.RestOfTheWorld) {
                broadcasters
            } else {
                // Locales must be equal by ==, and an empty input gives an empty result.
                broadcasters.filter { b -> it.locale == b.locale }
            }

            return w.w(result)
        }
    }
}
