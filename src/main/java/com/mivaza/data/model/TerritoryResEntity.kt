/*
 * Bundles four string resource ids, each lint-checked as @StringRes, for territory-specific text.
 */
package com.mivaza.data.model

import androidx.annotation.StringRes

data class TerritoryResEntity(
    @StringRes val generalFanStringRes: Int,
    @StringRes val socialHeaderStringRes: Int,
    @StringRes val latestNewsStringRes: Int,
    @StringRes val latestVideosStringRes: Int
)
