/*
 * Holds three optional strings, each null unless given at construction.
 */
package com.mivaza.instagram

data class PulseFixturesResult(
    val id: String? = null,
    val timestamp: String? = null,
    val brightcovePlaylist: String? = null
)
