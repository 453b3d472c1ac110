package com.mivaza.data.common.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mivaza.model.article.Article
import java.lang.reflect.Type

class SoticArticleDeserializer : JsonDeserializer<Article> {

    private val gson = Gson()

    private fun parseArticle(
        json: JsonElement
    ): Article? {

        // An object maps through this class's own Gson, which has no custom adapters; a bare
        // string becomes an Article holding only assetUrl; anything else gives null.
        return if (json.isJsonObject) gson.fromJson(json, Article::class.java)
        else if (json.isJsonPrimitive && json.asJsonPrimitive.isString) Article(
            assetUrl = json.asString
        )
        else null
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Article? {
        return parseArticle(json)
    }
}
