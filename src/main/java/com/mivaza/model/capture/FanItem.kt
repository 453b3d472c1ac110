package com.mivaza.model.capture

import java.util.Locale

/**
 * Team derives its topic from its name, upper-cased with the default locale, so "Wales" gives
 * "WALES"; userFavourite is a var so selection can change in place.
 */
sealed class FanItem(
  open val id: String,
  open val name: String,
  open val topic: String,
  open var userFavourite: Boolean
) {
  /**
   * [Team] class represents a fan team, whose upper-cased name serves as its topic,
   * and whether it is a favourite of the user.
   */
  data class Team(
    override val id: String,
    override val name: String,
    override var userFavourite: Boolean = false
  ) : FanItem(id, name, name.uppercase(Locale.getDefault()), userFavourite)

  /**
   * [GeneralFan] class represents a general fan preference item with its topic,
   * and whether it is a favourite of the user.
   */
  data class GeneralFan(
    override val id: String,
    override val name: String,
    override val topic: String,
    override var userFavourite: Boolean = false
  ) : FanItem(id, name, topic.uppercase(Locale.getDefault()), userFavourite)
}
