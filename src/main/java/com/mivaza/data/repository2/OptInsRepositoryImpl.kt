package com.mivaza.data.repository2

import com.mivaza.repository.OptInsDataStore
import com.mivaza.repository.UserRepository
import com.mivaza.model.capture.OptInEntity
import com.mivaza.data.repository3.OptInsRepository
import io.reactivex.Completable
import io.reactivex.Flowable

class OptInsRepositoryImpl(
    private val optInsLocalDataStore: OptInsDataStore,
    private val settingsLocalDataStore: UserRepository
) : OptInsRepository {


    /**
     * Saving uses the settings store's saveOptIns, while get reads the opt-ins store, so
     * writes and reads go to different stores.
     */
    override fun save(opts: List<OptInEntity>): Completable {
        return settingsLocalDataStore.saveOptIns(opts)
    }


    /**
     * The store's Single is wrapped as a Flowable to fit the interface.
     */
    override fun get(): Flowable<Collection<OptInEntity>> {
        return optInsLocalDataStore.get().toFlowable()
    }


}
