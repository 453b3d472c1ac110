package com.mivaza.data.model

import java.util.Locale

/**
 * RestOfTheWorld reads Locale.getDefault() once, at construction, so a later change of default
 * locale does not reach existing instances.
 */
sealed class TerritorySupport(
    open val locale: Locale,
    open val territoryResEntity: TerritoryResEntity
) {

    data class Supported(override val locale: Locale, override val territoryResEntity: TerritoryResEntity) : TerritorySupport(locale, territoryResEntity)

    // Territories without their own support fall back to the device locale
    data class RestOfTheWorld(override val territoryResEntity: TerritoryResEntity) : TerritorySupport(Locale.getDefault(), territoryResEntity)
}
