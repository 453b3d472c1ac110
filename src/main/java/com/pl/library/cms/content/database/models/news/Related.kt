/*
 * Pairs a related item's id, label and type for News, each nullable.
 */
package com.pl.library.cms.content.database.models.news

data class Related(
    val id: Long?,
    val label: String?,
    val type: String?,
)
