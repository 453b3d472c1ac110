/*
 * Holds an article's author, which Gson reads from the article_author JSON key.
 */
package com.mivaza.model

import com.google.gson.annotations.SerializedName

data class ArticleInfo(
    @SerializedName("article_author")
    val author: String?
) {
    override fun toString(): String {
        return "ArticleInfoResponse(author=$author)"
    }
}
