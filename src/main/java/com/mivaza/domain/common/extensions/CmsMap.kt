/*
 * Transforms the data of successful CMS results in an Observable, carrying errors over with the
 * same exception.
 */
package com.mivaza.domain.common.extensions

import com.pl.library.cms.base.model.CmsResult
import io.reactivex.Observable

fun <T, R> Observable<CmsResult<T>>.mapCmsIfSuccess(
    map: (T) -> R
): Observable<CmsResult<R>> {

    return this.map { result ->

        if (result is CmsResult.Success)
            CmsResult.Success(map(result.data))
        else
            CmsResult.Error((result as CmsResult.Error).exception)

    }
}
