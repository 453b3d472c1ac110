package com.mivaza.greatestxv.mapping

import com.mivaza.greatestxv.entity.PlayerRole

object PositionMapper {

  /**
   * Any number outside 1 to 15, including zero and negatives, falls through to Coach.
   */
  fun fromShirtNumber(shirtNumber: Int): PlayerRole =
    when (shirtNumber) {
      1, 3 -> PlayerRole.Prop
      4, 5 -> PlayerRole.Lock
      2 -> PlayerRole.Hooker
      6, 7 -> PlayerRole.Unassigned
      8 -> PlayerRole.Replacement
      9 -> PlayerRole.FlyHalf
      10 -> PlayerRole.ScrumHalf
      11, 14 -> PlayerRole.NumberEight
      12, 13 -> PlayerRole.Wing
      15 -> PlayerRole.Centre

      // default for any other number
      else -> PlayerRole.Coach
    }
}
