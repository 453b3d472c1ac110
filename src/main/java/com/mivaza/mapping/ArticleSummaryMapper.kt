package com.mivaza.mapping

import com.mivaza.model.article.Competition
import com.mivaza.app.menu.MenuItem2

class ArticleSummaryMapper {

    /**
     * Missing headline, image or content become empty strings, so the item never holds null.
     */
    fun toArticleSummary(from: Competition): MenuItem2 =
        MenuItem2.CompetitionItem(
            from.headline ?: "",
            from.image ?: "",
            from.article?.content ?: ""
        )
}
