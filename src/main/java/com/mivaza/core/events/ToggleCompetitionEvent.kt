/*
 * Data class event with a string id, so equal ids compare equal.
 */
package com.mivaza.core.events

data class ToggleCompetitionEvent(val id: String)
