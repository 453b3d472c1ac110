/*
 * Wraps the territory lookup as a Single, so callers get one TerritorySupport value or an error,
 * with the injected transformer applied.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.repository3.TerritoryRepository
import io.reactivex.Single

/**
 * Loads [TerritorySupport] from [TerritoryRepository].
 *
 */
class GetTerritoryUseCase(
    private val territoryRepository: TerritoryRepository,
    transformer: RxTransformer<TerritorySupport>
) : TransformerWrapper<TerritorySupport>(transformer) {

    /**
     * The repository Single goes straight to compose with no mapping or fallback, so a repository
     * error is not caught here.
     */
    fun getTerritory(): Single<TerritorySupport> =
        territoryRepository.getTerritory()
            .compose(transformer)
}
