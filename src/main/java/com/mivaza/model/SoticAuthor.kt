/*
 * Plain nullable holder for an author's avatar, email, id and name.
 */
package com.mivaza.model

data class SoticAuthor(
    val avatar: String?,
    val email: String?,
    val id: String?,
    val name: String?
)
