/*
 * Chooses a content section id from the app's localised language. Each getter compares the
 * language code from LanguageUtils with English, French and Italian and returns the matching id
 * string. Any other language falls back to the English id. The language is read again on every
 * call, so a change of language is picked up without any caching here.
 */
package com.mivaza.repository.support

import com.mivaza.data.mapper.util.LanguageUtils
import java.util.Locale

object LocalizedIds {

    /**
     * For example, if LanguageUtils reports "fr", this returns "231"; for "de" it falls to else
     * and returns "36".
     */
    fun getNewsId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()

        return when {
            // Comparison is exact string equality with "en", so a value such as "en_GB" matches no
            // branch and gets the else id, which here equals the English one anyway.
            lang == Locale.ENGLISH.language -> "36"
            lang == Locale.FRENCH.language -> "231"
            lang == Locale.ITALIAN.language -> "233"
            else -> "36"
        }
    }

    fun getMatchesId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()

        return when {
            lang == Locale.ENGLISH.language -> "73"
            lang == Locale.FRENCH.language -> "249"
            lang == Locale.ITALIAN.language -> "247"
            else -> "73"
        }
    }

    fun getTableId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()

        return when {
            lang == Locale.ENGLISH.language -> "38"
            lang == Locale.FRENCH.language -> "71"
            lang == Locale.ITALIAN.language -> "265"
            else -> "38"
        }
    }

    fun getVideosId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()
        return when {
            lang == Locale.ENGLISH.language -> "5"
            lang == Locale.FRENCH.language -> "257"
            lang == Locale.ITALIAN.language -> "259"
            else -> "5"
        }
    }

    fun getPlayersId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()
        return when {
            lang == Locale.ENGLISH.language -> "6"
            lang == Locale.FRENCH.language -> "261"
            lang == Locale.ITALIAN.language -> "263"
            else -> "6"
        }
    }

    fun getClubsId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()
        return when {
            lang == Locale.ENGLISH.language -> "7"
            lang == Locale.FRENCH.language -> "271"
            lang == Locale.ITALIAN.language -> "273"
            else -> "7"
        }
    }

    fun getTicketsId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()
        return when {
            lang == Locale.ENGLISH.language -> "8"
            lang == Locale.FRENCH.language -> "283"
            lang == Locale.ITALIAN.language -> "285"
            else -> "8"
        }
    }

    /**
     * Follows the same mapping: "en" gives "417", "fr" "418", "it" "419", anything else "417".
     */
    fun getHomeId(): String {
        val lang = LanguageUtils.getLocalisedLanguage()
        return when {
            lang == Locale.ENGLISH.language -> "417"
            lang == Locale.FRENCH.language -> "418"
            lang == Locale.ITALIAN.language -> "419"
            else -> "417"
        }
    }
}
