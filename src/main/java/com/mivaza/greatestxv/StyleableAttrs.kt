package com.mivaza.greatestxv

/**
 * Styleable arrays of the Greatest XV views, forwarded from R.
 */
object StyleableAttrs {
    val GreatestXVPlayerOnPitchView: IntArray = R.styleable.GreatestXVPlayerOnPitchView
}
