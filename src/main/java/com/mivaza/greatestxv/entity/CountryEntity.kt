package com.mivaza.greatestxv.entity

/**
 * Only ids above zero are collected by GetSquadCountryIdsUseCase; nameResourceId is the country
 * filter key.
 */
data class CountryEntity(
    val id: Long,
    val nameResourceId: Int,
    val abbreviation: String
)
