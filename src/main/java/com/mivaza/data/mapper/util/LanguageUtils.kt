package com.mivaza.data.mapper.util

import java.util.Locale

/**
 * utils for languages
 */
object LanguageUtils
{
    /**
     * Return a valid SOTIC locale string (we only support en, fr, it)
     */
    fun getLocalisedLanguage(): String
    {
        val loc = Locale.getDefault().language
        // French and Italian pass through unchanged; any other device language falls back to
        // English.
        return if (loc == Locale.FRENCH.language || loc == Locale.ITALIAN.language)
        {
            loc
        }
        else
        {
            Locale.ENGLISH.language
        }
    }
}
