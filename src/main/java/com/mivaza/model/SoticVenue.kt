/*
 * Holds a venue's id, name, location and capacity, all as nullable strings that default to null.
 */
package com.mivaza.model

data class SoticVenue(
    var id: String? = null,
    var name: String? = null,
    var location: String? = null,
    var capacity: String? = null
)
