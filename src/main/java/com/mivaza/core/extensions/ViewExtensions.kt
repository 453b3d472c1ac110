/*
 * View helpers that switch visibility between visible, invisible and gone, and adjust margins in
 * place.
 */
package com.mivaza.core.extensions

import android.view.View
import android.view.ViewGroup

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Does nothing when the view's layout params are not margin params.
 */
fun View.setMargins(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(
            left,
            top,
            right,
            bottom
        )
        // Assigning the params back makes the view request a new layout, so the new margins take
        // effect.
        layoutParams = this
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleIfTrueGoneIfFalse(show: Boolean) {
    if (show) {
        visible()
    } else {
        gone()
    }
}
