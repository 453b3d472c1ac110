/*
 * Builds a competition menu item from a competition result, substituting empty strings for a
 * missing headline, image or article content.
 */
package com.mivaza.mapping

import com.mivaza.model.article.SoticCompetition
import com.mivaza.app.menu.MenuItem

class CompetitionItemMapper {

    fun toCompetitionItem(from: SoticCompetition): MenuItem =
        MenuItem.CompetitionItem(
            from.headline ?: "",
            from.image ?: "",
            from.article?.content ?: ""
        )
}
