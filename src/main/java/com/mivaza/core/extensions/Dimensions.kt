/*
 * Converts dp to pixels, truncating, and reads screen width from system metrics.
 */
package com.mivaza.core.extensions

import android.content.res.Resources

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
