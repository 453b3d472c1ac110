/*
 * Converts two shapes of news API result into NewsEntity values. toArticle maps a single post and
 * reads its date with a zone-offset pattern. toArticles maps a list whose date and time arrive as
 * separate strings, and leaves no slot null where toArticle passes null for the image.
 */
package com.mivaza.mapping

import com.mivaza.data.mapper.util.DateUtils
import com.mivaza.model.NewsPostsResult
import com.mivaza.model.SoticNewsResult
import com.mivaza.data.model.NewsEntity

class ArticleMapper {

    fun toArticle(result: NewsPostsResult): NewsEntity =
        NewsEntity(
            result.id,
            result.headline?.title,
            DateUtils.getLocalisedDate(result.date, "yyyy-MM-dd'T'HH:mm:ssZ"),
            null,
            url = result.link,
            author = result.articleInfo?.author,
            html = result.article?.rendered
        )

    fun toArticles(result: List<SoticNewsResult>): Collection<NewsEntity> =
        result.map {
            // Date and time are concatenated with no separator, so the pattern expects dd/MM/yyyy
            // immediately followed by HH:mm.
            NewsEntity(
                it.id, it.headline,
                DateUtils.getLocalisedDate("${it.date}${it.time}", "dd/MM/yyyyHH:mm"),
                it.image, it.link,
                it.author?.name, it.article
            )
        }
}
