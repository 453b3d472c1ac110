/*
 * Analytics event with a key and string parameters, empty by default.
 */
package com.mivaza.core.analytics

data class FirebaseEventEntity(
    val eventKey: String,
    val eventParams: Map<String, String> = emptyMap()
)
