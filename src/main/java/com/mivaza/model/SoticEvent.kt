/*
 * Mutable event record whose fields all default to null; teamid has type Any.
 */
package com.mivaza.model

data class SoticEvent(
    var type: String? = null,
    var teamid: Any? = null,
    var minutes: String? = null,
    var desc: String? = null
)
