package com.mivaza.data.common.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mivaza.model.article.SoticArticle
import java.lang.reflect.Type

class SoticArticleDeserializer : JsonDeserializer<SoticArticle> {

    private val gson = Gson()

    private fun parseArticle(
        json: JsonElement
    ): SoticArticle? {

        // An object maps through this class's own Gson, which has no custom adapters; a bare
        // string becomes a SoticArticle holding only assetUrl; anything else gives null.
        return if (json.isJsonObject) gson.fromJson(json, SoticArticle::class.java)
        else if (json.isJsonPrimitive && json.asJsonPrimitive.isString) SoticArticle(
            assetUrl = json.asString
        )
        else null
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SoticArticle? {
        return parseArticle(json)
    }
}
