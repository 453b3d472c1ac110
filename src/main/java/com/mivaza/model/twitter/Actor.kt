/*
 * Immutable profile of an actor, with every field nullable, nested inside TwitterItem.
 */
package com.mivaza.model.twitter

data class Actor(
    val id: String?,
    val link: String?,
    val displayName: String?,
    val image: String?,
    val summary: String?,
    val verified: Boolean?,
    val preferredUsername: String?
)
