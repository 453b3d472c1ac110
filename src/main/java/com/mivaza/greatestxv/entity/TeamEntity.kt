package com.mivaza.greatestxv.entity

import com.mivaza.common.util.extensions.getTeamName

/**
 * name is derived from abbreviationId unless passed in; both fields take part in equality.
 */
data class TeamEntity(
    val abbreviationId: String,
    val name: String = getTeamName(abbreviationId)
)
