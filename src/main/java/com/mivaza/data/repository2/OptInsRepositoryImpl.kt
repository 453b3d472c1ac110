package com.mivaza.data.repository2

import com.mivaza.repository.ListingRepository
import com.mivaza.repository.UserRepository
import com.mivaza.model.capture.OptInEntity
import com.mivaza.data.repository3.BroadcastRepository
import io.reactivex.Completable
import io.reactivex.Flowable

class OptInsRepositoryImpl(
    private val optInsLocalDataStore: ListingRepository,
    private val settingsLocalDataStore: UserRepository
) : BroadcastRepository {


    /**
     * Saving uses the settings store's saveFavourites, while get reads the opt-ins store, so
     * writes and reads go to different stores.
     */
    override fun save(opts: List<OptInEntity>): Completable {
        return settingsLocalDataStore.saveFavourites(opts)
    }


    /**
     * The store's Single is wrapped as a Flowable to fit the interface.
     */
    override fun get(): Flowable<Collection<OptInEntity>> {
        return optInsLocalDataStore.get().toFlowable()
    }


}
