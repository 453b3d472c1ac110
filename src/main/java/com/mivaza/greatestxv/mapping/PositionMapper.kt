/*
 * Maps a rugby shirt number to a player role. Numbers 1 to 15 map to positions. Any other number,
 * such as 16, 0 or a negative, falls to Coach.
 */
package com.mivaza.greatestxv.mapping

import com.mivaza.greatestxv.entity.PlayerRole

object PositionMapper {

  fun fromShirtNumber(shirtNumber: Int): PlayerRole =
    when (shirtNumber) {
      1, 3 -> PlayerRole.Prop
      4, 5 -> PlayerRole.Lock
      2 -> PlayerRole.Hooker
      6, 7 -> PlayerRole.Flanker
      8 -> PlayerRole.NumberEight
      9 -> PlayerRole.ScrumHalf
      10 -> PlayerRole.FlyHalf
      11, 14 -> PlayerRole.Wing
      12, 13 -> PlayerRole.Centre
      15 -> PlayerRole.FullBack

      // default for any other number
      else -> PlayerRole.Coach
    }
}
