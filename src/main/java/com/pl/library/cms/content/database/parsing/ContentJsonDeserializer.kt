/*
 * Reads the "type" string of a JSON object and passes the whole object to ContentParser, which
 * builds the matching Content subtype.
 */
package com.pl.library.cms.content.database.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.pl.library.cms.content.database.models.Content
import java.lang.reflect.Type

class ContentJsonDeserializer : JsonDeserializer<Content?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Content? {

        // Input that is not a JSON object throws here.
        val jsonObject = json.asJsonObject
        // An absent "type" key gives null instead of a parsed item.
        return jsonObject.get("type")?.asString?.let {
            ContentParser.parse(
                it,
                jsonObject
            )
        }
    }
}
