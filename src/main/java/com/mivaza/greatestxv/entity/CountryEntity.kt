package com.mivaza.greatestxv.entity

/**
 * Only ids above zero are collected by GetSquadPositionIdsUseCase; nameResourceId is the country
 * filter key.
 */
data class CountryEntity(
    val id: Long,
    val nameResourceId: Int,
    val abbreviation: String
)
