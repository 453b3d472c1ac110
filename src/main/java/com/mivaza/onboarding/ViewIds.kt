package com.mivaza.onboarding

/**
 * View ids of the onboarding layouts, forwarded from R.
 */
object ViewIds {
    const val controllerContainer = R.id.controller_container
    const val etInputField = R.id.etInputField
    const val txtTitle = R.id.txtTitle
    const val rgTeams = R.id.rgTeams
    const val btnContinue = R.id.btnContinue
    const val inputFirstName = R.id.inputFirstName
    const val inputLastName = R.id.inputLastName
    const val inputEmail = R.id.inputEmail
    const val inputDay = R.id.inputDay
    const val inputMonth = R.id.inputMonth
    const val inputYear = R.id.inputYear
    const val inputGender = R.id.inputGender
    const val btnForgotPassword = R.id.btnForgotPassword
    const val btnResetPassword = R.id.btnResetPassword
    const val btnSupport = R.id.btnSupport
    const val llOptIns = R.id.llOptIns
    const val btnAccept = R.id.btnAccept
}
