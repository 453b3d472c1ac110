package com.mivaza.repository

import com.mivaza.common.Diffable
import io.reactivex.Single

/**
 * The Single delivers the whole collection at once or fails.
 */
interface NewsRepository {
    fun get() : Single<Collection<Diffable>>
}
