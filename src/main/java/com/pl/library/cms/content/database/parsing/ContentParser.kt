/*
 * Maps a content type string to its model class and has a shared Gson instance fill that class
 * from the JSON object. Because the instance registers ContentJsonDeserializer for Content, any
 * Content-typed field met during parsing routes back through parse.
 */
package com.pl.library.cms.content.database.parsing

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pl.library.cms.content.database.models.Content
import com.pl.library.cms.content.database.models.news.News
import com.pl.library.cms.content.database.models.photo.Photo
import com.pl.library.cms.content.database.models.playlist.Playlist
import com.pl.library.cms.content.database.models.promo.Promo
import com.pl.library.cms.content.database.models.video.Video

object ContentParser {

    private val gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(
            Content::class.java,
            ContentJsonDeserializer()
        )
        // The TypeToken keeps the generic Map<String, Any> type, so only fields declared with
        // exactly that type use MetadataDeserializer.
        registerTypeAdapter(
            object : TypeToken<Map<String, Any>>() {}.type,
            MetadataDeserializer()
        )
    }.create()

    fun parse(type: String, jsonObject: JsonObject): Content {

        // An unknown type string throws NotImplementedError, which ContentJsonDeserializer does
        // not catch.
        return when (type) {
            "photo" -> gson.fromJson(jsonObject, Photo::class.java)
            "playlist" -> gson.fromJson(jsonObject, Playlist::class.java)
            "text" -> gson.fromJson(jsonObject, News::class.java)
            "promo" -> gson.fromJson(jsonObject, Promo::class.java)
            "video" -> gson.fromJson(jsonObject, Video::class.java)
            else -> throw NotImplementedError()
        }
    }

}
