/*
 * Gson deserializer that turns an author JSON object into a SoticAuthor through its own plain Gson
 * instance, with no custom adapters, and yields null instead of failing.
 */
package com.mivaza.data.common.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mivaza.model.SoticAuthor
import java.lang.reflect.Type

class SoticAuthorDeserializer : JsonDeserializer<SoticAuthor> {

    private val gson = Gson()

    private fun parseAuthor(o: JsonObject) =
        if (!o.isJsonNull) gson.fromJson(o.asJsonObject, SoticAuthor::class.java)
        else null

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SoticAuthor? {

        // asJsonObject throws for arrays, primitives or JSON null, and Gson can throw on bad
        // fields; either exception is swallowed so the author becomes null.
        return try {
            parseAuthor(json.asJsonObject)
        } catch (e: Exception) {
            null
        }
    }

}
