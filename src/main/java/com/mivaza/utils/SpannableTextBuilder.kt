package com.mivaza.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * A reusable builder for styled text: each append can carry one span over the appended part.
 */
class SpannableTextBuilder : SpannableStringBuilder() {

    fun append(text: CharSequence, span: Any?): SpannableTextBuilder {
        val start = length
        append(text)
        span?.let { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }
}
