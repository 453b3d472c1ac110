/*
 * Tracks which fan item is the user's favourite. Each favourite name emitted by the settings store
 * reloads the local item list and marks the item whose name matches. get() picks the marked item,
 * falling back to the general fan. team resolves that pick to a team record, and skips the lookup
 * for a general fan.
 */
package com.mivaza.data.repository2

import com.mivaza.repository.FavouritesDataStore
import com.mivaza.repository.UserRepository
import com.mivaza.data.model.TeamRes
import com.mivaza.model.capture.FanItem
import com.mivaza.data.repository3.TeamsRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function

class FavouritesRepository(
    private val favouritesLocalDataStore: FavouritesDataStore,
    private val settingsDataStore: UserRepository
) : TeamsRepository {

    /**
     * flatMapSingle merges the reloads, so a slow reload can finish after a newer one. With DROP,
     * lists that arrive while the subscriber has no outstanding request are discarded.
     */
    override val all: Flowable<Collection<FanItem>> get() =
        settingsDataStore.observeFavouriteTeam()
            .flatMapSingle { favouriteName ->
                favouritesLocalDataStore.get().map(FavouriteMarker(favouriteName))
            }
            .toFlowable(BackpressureStrategy.DROP)

    override fun saveFavourite(favourite: FanItem): Completable = settingsDataStore.saveFavouriteTeam(favourite)

    /**
     * firstOrError takes only the current pick, so later favourite changes are not followed. An
     * empty completion becomes a NoSuchElementException.
     */
    override val team: Maybe<TeamRes> get() =
        get()
            .firstOrError()
            .flatMapMaybe {
                // A general fan gets no team lookup by id.
                when (it) {
                    is FanItem.GeneralFan -> Maybe.empty()
                    else -> favouritesLocalDataStore.getTeam(it.id).toMaybe()
                }
            }

    override fun get(): Flowable<FanItem> =
        all
            .map(FavouriteSelector)

    /**
     * The name inside apply is the item's own name. For favouriteName "Wales", the item named
     * "Wales" gets true and every other item gets false. If two items share that name, both are
     * marked.
     */
    private class FavouriteMarker(private val favouriteName: String) :
        Function<Collection<FanItem>, Collection<FanItem>> {

        override fun apply(favourites: Collection<FanItem>): Collection<FanItem> =
            favourites.mapTo(ArrayList(favourites.size)) {
                // apply changes the existing item objects, so any other holder of these items sees
                // the new flag. Only the surrounding list is new.
                it.apply { userFavourite = name == favouriteName}
            }
    }

    /**
     * Returns the first marked item. If the list is empty or nothing is marked, it falls back to
     * FavouritesDataStore.generalFan.
     */
    private object FavouriteSelector : Function<Collection<FanItem>, FanItem> {

        override fun apply(favourites: Collection<FanItem>): FanItem =
                favourites.firstOrNull { it.userFavourite } ?: FavouritesDataStore.generalFan
    }

}
