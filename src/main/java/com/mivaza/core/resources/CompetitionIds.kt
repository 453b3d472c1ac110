package com.mivaza.core.resources

import com.mivaza.core.R

/**
 * Icons of the More menu entries, in display order, and the sponsor image, forwarded from R.
 */
object CompetitionIds {
    const val FIRST_ENTRY = R.drawable.ic_more_news_features
    const val SECOND_ENTRY = R.drawable.ic_more_match_data
    const val THIRD_ENTRY = R.drawable.ic_more_greatest_xv
    const val FOURTH_ENTRY = R.drawable.ic_more_fantasy
    const val FIFTH_ENTRY = R.drawable.ic_more_newsletter
    const val SIXTH_ENTRY = R.drawable.ic_more_notifications
    const val SEVENTH_ENTRY = R.drawable.ic_more_unions_on_social
    const val EIGHTH_ENTRY = R.drawable.ic_more_store
    const val SPONSOR = R.drawable.sponsor_banner
}
