/*
 * Menu rows: either a competition article entry or a placeholder.
 */
package com.mivaza.app.menu

sealed class MenuItem {
    data class CompetitionItem(
        val title: String,
        val imageUrl: String,
        val articleBody: String
    ) : MenuItem()

    object Placeholder : MenuItem()
}
