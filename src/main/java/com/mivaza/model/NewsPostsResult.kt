/*
 * Maps one news post from JSON, renaming the content, acf and title keys to article, articleInfo
 * and headline.
 */
package com.mivaza.model

import com.google.gson.annotations.SerializedName

/**
 * Only link is non-null, and no parameter has a default.
 */
data class NewsPostsResult(
    val id: String?,
    @SerializedName("content") val article: ArticleResponse?,
    @SerializedName("acf") val articleInfo: ArticleInfo?,
    val date: String?,
    @SerializedName("title") val headline: HeadlineResponse?,
    val link: String,
    val type: String?
) {
    /**
     * Printed under the name SoticNewsPostsResult.
     */
    override fun toString(): String =
        "SoticNewsPostsResult(id=$id, article=$article, articleInfo=$articleInfo, date=$date, " +
            "headline=$headline, link=$link, type=$type)"
}
