/*
 * Holds one competition standings table parsed from JSON, whose rankings list carries the per-team
 * SoticRanking rows.
 */
package com.mivaza.model

data class SoticTableResult(
    var tabdesc: String? = null,
    var compid: String? = null,
    var season: String? = null,
    var compname: String? = null,
    var stagename: Any? = null,
    var date: String? = null,
    var rankings: List<SoticRanking>? = null
)
