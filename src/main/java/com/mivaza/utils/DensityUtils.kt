/*
 * Converts dp to whole pixels with the screen density, rounding to nearest: 8dp at density 2.75 is
 * 22px.
 */
package com.mivaza.utils

import android.content.Context

object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return Math.round(dp * density)
    }
}
