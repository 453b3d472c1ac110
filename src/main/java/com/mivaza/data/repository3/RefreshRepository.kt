/*
 * Exposes a refresh Completable, which SetDoneUseCase runs after saving the done setting.
 */
package com.mivaza.data.repository3

import io.reactivex.Completable

interface RefreshRepository {
    val refresh: Completable
}
