/*
 * Wraps a single nullable display flag, printed as SoticKeyPoints.
 */
package com.mivaza.model

data class KeyPoints(
    val display: Boolean?
) {
    override fun toString(): String = "SoticKeyPoints(display=$display)"
}
