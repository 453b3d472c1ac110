/*
 * Gson deserializer that digs a competitions object out of a nested stats feed and maps it to
 * StatsResult with its own plain Gson instance; errors are printed and give a null result.
 */
package com.mivaza.data.common.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mivaza.data.response.sotic.StatsResult
import java.lang.reflect.Type

class SoticTournamentStatsDeserializer : JsonDeserializer<StatsResult> {

    private val gson = Gson()

    /**
     * Walks SoticFeed, Statistics, Statistic, Competitions; a missing key at any level, or a JSON
     * null Competitions, yields an empty StatsResult() rather than null, while a level that is
     * present but not an object throws.
     */
    private fun parseCompetitions(o: JsonObject) = o
        .get("SoticFeed")?.asJsonObject
        ?.get("Statistics")?.asJsonObject
        ?.get("Statistic")?.asJsonObject
        ?.get("Competitions").let { competitions ->
            if (competitions != null && !competitions.isJsonNull)
                gson.fromJson(competitions.asJsonObject, StatsResult::class.java)
            else
                StatsResult()

        }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): StatsResult? {

        // For example a top-level array makes asJsonObject throw, which lands here and returns
        // null.
        return try {
            parseCompetitions(json.asJsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
