package com.mivaza.data.config

/**
 * News category of each team (TeamRes.newsCategory), the `category` of the favourite team's news
 * request.
 */
object TeamIds {
    fun england(): String = "1001"
    fun ireland(): String = "1002"
    fun scotland(): String = "1003"
    fun wales(): String = "1004"
    fun france(): String = "1005"
    fun italy(): String = "1006"
}
