/*
 * Wraps the nullable display flag read from an item's key_points object.
 */
package com.mivaza.model.article

data class KeyPoints(
    val display: Boolean?
)
