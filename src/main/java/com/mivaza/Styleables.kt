package com.mivaza

/**
 * Styleable arrays of the app's custom views, forwarded from R.
 */
object Styleables {
    val ContentItemView: IntArray = R.styleable.ContentItemView
}
