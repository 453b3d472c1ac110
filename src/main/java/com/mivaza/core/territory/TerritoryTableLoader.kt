/*
 * Picks drawable resource ids based on the territory's locale language, fetched through the
 * territory use case. Each load subscribes to the use case, passes the chosen id to the caller's
 * callback, and keeps the subscription until dispose. If the fetch fails, the id for a non-French
 * language is used. Table ids follow the first-territory choice, except a fixed set that yields
 * null.
 */
package com.mivaza.core.territory

import com.mivaza.core.Drawables
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.usecase.GetTerritoryUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TerritoryTableLoader(private val territoryUseCase: GetTerritoryUseCase) {
    /**
     * Holds every load subscription so one dispose call cancels them together.
     */
    private val disposables = CompositeDisposable()

    fun dispose() {
        // clear cancels pending loads but keeps the container usable, so later loads still work.
        disposables.clear()
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun resolveFirstTerritoryId(language: String?): Int {
        // Compares against "fr" exactly; null or any other language, such as "en", selects the
        // non-French resource.
        return if (language == "FR".lowercase()) {
            Drawables.firstTerritoryFr
        } else {
            Drawables.firstTerritoryOther
        }
    }

    private fun resolveSecondTerritoryId(language: String?): Int {
        return if (language == "FR".lowercase()) {
            Drawables.secondTerritoryFr
        } else {
            Drawables.secondTerritoryOther
        }
    }

    /**
     * For example "453" gives null, while "100" with language "fr" gives firstTerritoryFr.
     */
    private fun resolveTableId(tableId: String, language: String?): Int? {
        // These tables get no territory resource
        return when (tableId) {
            "453" -> null
            "454" -> null
            "455" -> null
            "456" -> null
            else -> resolveFirstTerritoryId(language)
        }
    }

    /**
     * The callback runs for each territory the use case emits, or once with the non-French
     * resource when it errors.
     */
    fun loadFirstTerritory(loadAction: (resId: Int) -> Unit) {
        addDisposable(
            territoryUseCase.getTerritory()
                .subscribe(
                    Consumer<TerritorySupport> { territory ->
                        loadAction(resolveFirstTerritoryId(territory.locale.language))
                    },
                    Consumer<Throwable> { loadAction(resolveFirstTerritoryId(null)) }
                )
        )
    }

    fun loadSecondTerritory(loadAction: (resId: Int) -> Unit) {
        addDisposable(
            territoryUseCase.getTerritory()
                .subscribe(
                    Consumer<TerritorySupport> { territory ->
                        loadAction(resolveSecondTerritoryId(territory.locale.language))
                    },
                    Consumer<Throwable> { loadAction(resolveSecondTerritoryId(null)) }
                )
        )
    }

    fun loadTableId(tableId: String, loadAction: (resId: Int?) -> Unit) {
        addDisposable(
            territoryUseCase.getTerritory()
                .subscribe(
                    Consumer<TerritorySupport> { territory ->
                        loadAction(resolveTableId(tableId, territory.locale.language))
                    },
                    Consumer<Throwable> { loadAction(resolveTableId(tableId, null)) }
                )
        )
    }
}
