package com.mivaza.core.resources

import com.mivaza.core.R

/**
 * Titles of the More menu entries, in display order, forwarded from R. MorePresenter switches on
 * these string ids.
 */
object CompetitionNames {
    const val FIRST_ENTRY = R.string.news_features
    const val SECOND_ENTRY = R.string.match_data
    const val THIRD_ENTRY = R.string.greatest_xv
    const val FOURTH_ENTRY = R.string.fantasy
    const val FIFTH_ENTRY = R.string.newsletter
    const val SIXTH_ENTRY = R.string.notifications
    const val SEVENTH_ENTRY = R.string.unions_on_social
    const val EIGHTH_ENTRY = R.string.store
}
