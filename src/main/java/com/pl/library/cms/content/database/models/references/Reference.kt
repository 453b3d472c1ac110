/*
 * Mutable data holder pairing an id, defaulting to -1, with optional label and type.
 */
package com.pl.library.cms.content.database.models.references

data class Reference (
    var id: Long = -1,
    var label: String? = null,
    var type: String? = null
)
