/*
 * Holds a headline's title, which Gson reads from the JSON key rendered.
 */
package com.mivaza.model

import com.google.gson.annotations.SerializedName

data class HeadlineResponse(
    @SerializedName("rendered")
    val title:String?
) {
    override fun toString(): String {
        return "HeadlineResponse(title=$title)"
    }
}
