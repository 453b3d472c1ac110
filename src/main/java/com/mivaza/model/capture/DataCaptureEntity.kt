/*
 * Holds one fan's captured details and opt-in flags; every field defaults to an empty string or
 * false, so it builds with no arguments.
 */
package com.mivaza.model.capture

data class DataCaptureEntity(
  val favouriteTeam: String = "",
  val firstName: String = "",
  val lastName: String = "",
  val email: String = "",
  val dateOfBirth: String = "",
  val gender: String = "",
  val mivaZaOptin: Boolean = false,
  val favouriteTeamOptin: Boolean = false,
  val womensSixNationsOptin: Boolean = false,
  val france2023Optin: Boolean = false,
  val selectedPartnersOfSixNationsOptin: Boolean = false,
)
