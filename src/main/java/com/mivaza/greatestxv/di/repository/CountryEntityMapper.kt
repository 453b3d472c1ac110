/*
 * Converts a team code into a country entity by matching it case-insensitively against six known
 * codes, and returns a fallback entity with id -1 and an empty code otherwise.
 */
package com.mivaza.greatestxv.di.repository

import app.common.Converter
import com.mivaza.core.constants.CompetitionNames
import com.mivaza.greatestxv.entity.CountryEntity
import java.util.Locale

class CountryEntityMapper : Converter<String?, CountryEntity>() {

    override fun mapFrom(from: String?): CountryEntity {
        // Uppercasing with Locale.ENGLISH keeps the match stable on devices whose default locale
        // changes letter casing, such as the Turkish dotted i; "fra" and "Fra" both reach the FRA
        // branch.
        return when (from?.uppercase(Locale.ENGLISH)) {
            "ENG" -> {
                CountryEntity(
                    8L,
                    CompetitionNames.COUNTRY_ENG,
                    "ENG")
            }
            "FRA" -> {
                CountryEntity(
                    4L,
                    CompetitionNames.COUNTRY_FRA,
                    "FRA")
            }
            "IRE" -> {
                CountryEntity(
                    3L,
                    CompetitionNames.COUNTRY_IRE,
                    "IRE")
            }
            "ITL" -> {
                CountryEntity(
                    10L,
                    CompetitionNames.COUNTRY_ITL,
                    "ITL")
            }
            "SCO" -> {
                CountryEntity(
                    13L,
                    CompetitionNames.COUNTRY_SCO,
                    "SCO")
            }
            "WAL" -> {
                CountryEntity(
                    2L,
                    CompetitionNames.COUNTRY_WAL,
                    "WAL")
            }
            else -> CountryEntity(
                -1L,
                CompetitionNames.COUNTRY_UNKNOWN,
                "")
        }
    }
}
