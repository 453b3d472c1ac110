/*
 * name comes from abbreviationId through getTeamName unless it is passed in.
 */
package com.mivaza.greatestxv.entity

import com.mivaza.domain.common.extensions.getTeamName

data class TeamEntity(
    val abbreviationId: String,
    val name: String = abbreviationId.getTeamName()
)
