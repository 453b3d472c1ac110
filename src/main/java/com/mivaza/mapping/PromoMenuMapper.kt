/*
 * Builds the promo menu entry with a fixed icon and title resource. Its text is the competition's
 * article content, or empty when that content is missing.
 */
package com.mivaza.mapping

import com.mivaza.data.R
import com.mivaza.model.article.SoticCompetition
import com.mivaza.app.menu.PromoMenuEntity

class PromoMenuMapper {

    fun toPromoMenu(from: SoticCompetition): PromoMenuEntity =
        PromoMenuEntity(
            R.drawable.ic_promo,
            R.string.promo_title,
            from.article?.content ?: ""
        )
}
