/*
 * Pairs a team's watermark and icon drawables; either may be null.
 */
package com.mivaza.core.extensions

import android.graphics.drawable.Drawable

data class PlayerInfoStyling(
        val watermark: Drawable?,
        val teamIcon: Drawable?
)
