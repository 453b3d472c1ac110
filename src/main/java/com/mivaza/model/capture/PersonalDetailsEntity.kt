/*
 * Personal details with the birth date split into day, month and year Ints.
 */
package com.mivaza.model.capture

data class PersonalDetailsEntity(
  val firstName: String,
  val lastName: String,
  val email: String,
  val day: Int,
  val month: Int,
  val year: Int,
  val gender: String,
)
