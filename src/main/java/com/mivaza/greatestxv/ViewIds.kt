package com.mivaza.greatestxv

/**
 * View ids of the Greatest XV layouts, forwarded from R.
 */
object ViewIds {
    const val add_badge = R.id.add_badge
    const val btnEdit = R.id.btnEdit
    const val btnPlayerAdd = R.id.btnPlayerAdd
    const val btnPlayerRemove = R.id.btnPlayerRemove
    const val btnShare = R.id.btnShare
    const val closeButton = R.id.closeButton
    const val collapseArea = R.id.collapseArea
    const val container = R.id.container
    const val halo = R.id.halo
    const val headshotOutline = R.id.headshotOutline
    const val imgBackgroundSwish = R.id.imgBackgroundSwish
    const val imgCaptainIcon = R.id.imgCaptainIcon
    const val imgClose = R.id.imgClose
    const val imgHeadshot = R.id.imgHeadshot
    const val imgPlaceholder = R.id.imgPlaceholder
    const val imgPlayerHeadshot = R.id.imgPlayerHeadshot
    const val imgTeamIcon = R.id.imgTeamIcon
    const val imgTerritoryImage = R.id.imgTerritoryImage
    const val imgWatermark = R.id.imgWatermark
    const val pitchView = R.id.pitchView
    const val positionBackground = R.id.positionBackground
    const val recyclerView = R.id.recyclerView
    const val shareLayout = R.id.shareLayout
    const val spinnerCountry = R.id.spinnerCountry
    const val tvCountry = R.id.tvCountry
    const val tvCountryPosition = R.id.tvCountryPosition
    const val tvGreatestXV = R.id.tvGreatestXV
    const val tvName = R.id.tvName
    const val tvPlayerName = R.id.tvPlayerName
    const val tvPositionLabel = R.id.tvPositionLabel
    const val tvPositionNumber = R.id.tvPositionNumber
}
