/*
 * Flattens a JSON object of primitive values into a map, keeping strings, numbers and booleans as
 * Kotlin values.
 */
package com.pl.library.cms.content.database.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MetadataDeserializer : JsonDeserializer<Map<String, Any>> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): Map<String, Any> {

        return json.asJsonObject.entrySet().map {
            it.toPair().first to when {
                // asJsonPrimitive throws for a nested object, an array or JSON null, so only
                // primitives reach these checks; for example, {"a":1} gives "a" mapped to a
                // Number.
                it.value.asJsonPrimitive.isString -> it.value.asString
                it.value.asJsonPrimitive.isNumber -> it.value.asNumber
                it.value.asJsonPrimitive.isBoolean -> it.value.asBoolean
                else -> throw UnsupportedOperationException("Unknown primitive added to metadata")
            }
        }.toMap()
    }
}
