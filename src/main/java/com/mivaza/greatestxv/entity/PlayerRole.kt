/*
 * Closed set of singleton roles; GetSelectablePlayersUseCase compares PositionMapper's role for a
 * shirt number with each player's role using ==.
 */
package com.mivaza.greatestxv.entity

sealed class PlayerRole {
    object Prop : PlayerRole()
    object Hooker : PlayerRole()
    object Lock : PlayerRole()
    object Flanker : PlayerRole()
    object NumberEight : PlayerRole()
    object ScrumHalf : PlayerRole()
    object FlyHalf : PlayerRole()
    object Centre : PlayerRole()
    object Wing : PlayerRole()
    object FullBack : PlayerRole()
    object Replacement : PlayerRole()
    object Coach : PlayerRole()
    object Unassigned : PlayerRole()
}
