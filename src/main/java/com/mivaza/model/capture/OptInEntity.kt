/*
 * Pairs an opt-in's id with its title, held as an Int.
 */
package com.mivaza.model.capture

data class OptInEntity(
  val id: String,
  val title: Int,
)
