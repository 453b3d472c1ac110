/*
 * Contract exposing the menu as a Single that emits one Diffable collection.
 */
package com.mivaza.data.repository3

import com.mivaza.common.Diffable
import io.reactivex.Single

interface MenuRepository {
    val menu: Single<Collection<Diffable>>
}
