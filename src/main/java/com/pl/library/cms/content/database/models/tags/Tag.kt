/*
 * Mutable data holder for a tag: an id, defaulting to -1, and an optional label.
 */
package com.pl.library.cms.content.database.models.tags

data class Tag (
    var id: Long = -1,
    var label: String? = null
)
