/*
 * Instagram user profile; Gson maps full_name and profile_picture JSON keys to fullName and
 * profilePictureUrl.
 */
package com.mivaza.instagram.model

import com.google.gson.annotations.SerializedName

data class InstagramUser(
    val id: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("profile_picture")
    val profilePictureUrl: String?,
    val username: String?
) {
}
