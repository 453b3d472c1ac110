/*
 * Falls back to another CMS request only when the first one succeeds with an empty list.
 */
package com.mivaza.domain.common.extensions

import com.pl.library.cms.base.model.CmsResult
import io.reactivex.Single
import io.reactivex.SingleSource

fun <T> Single<CmsResult<List<T>>>.flatMapIfCollectionEmpty(
    flatMap: (List<T>) -> SingleSource<CmsResult<List<T>>>
): Single<CmsResult<List<T>>> {

    // Errors and non-empty successes pass through unchanged; the fallback receives the empty list
    // and its result replaces the original.
    return this.flatMap { result ->

        if (result is CmsResult.Success && result.data.isEmpty())
            flatMap(result.data)
        else
            Single.just(result)

    }
}
