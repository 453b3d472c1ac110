package com.mivaza.greatestxv.pitch.filters

import android.graphics.drawable.Drawable

/**
 * An entry of the country spinner. resId is the country's name string, which is also the
 * filter key; "All countries" has no icon.
 */
data class Country(
    val name: String,
    val resId: Int,
    val icon: Drawable?
)
