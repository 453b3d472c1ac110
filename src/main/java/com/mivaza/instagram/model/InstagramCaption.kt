/*
 * Caption text and author; Gson reads createdTime from the JSON key created_time.
 */
package com.mivaza.instagram.model

import com.google.gson.annotations.SerializedName

data class InstagramCaption(
    val id: String?,
    val text: String?,
    @SerializedName("created_time")
    val createdTime: String?,
    val from: InstagramUser?
) {
}
