/*
 * Flattens personal details, a favourite team and a list of opt-in codes into one
 * DataCaptureEntity. Absent details become empty strings.
 */
package com.mivaza.mapping

import com.mivaza.model.capture.DataCaptureEntity
import com.mivaza.model.capture.PersonalDetailsEntity

class PreferencesMapper {

    /**
     * Returns an empty string when details are null or day, month and year are all 0. Otherwise
     * the parts are joined without padding, so day 5, month 0, year 0 gives "5/0/0".
     */
    private fun formatDateOfBirth(details: PersonalDetailsEntity?): String {
        var formattedDate = ""
        details?.apply {
            if (day != 0 || month != 0 || year != 0)
                formattedDate = "$day/$month/$year"
        }
        return formattedDate
    }

    /**
     * Each opt-in flag is true when its code, "1" to "5", appears anywhere in optIns; order and
     * duplicates make no difference.
     */
    fun toPreferences(details: PersonalDetailsEntity?, favouriteTeam: String, optIns: List<String>) =
        DataCaptureEntity(
            favouriteTeam = favouriteTeam,
            firstName = details?.firstName ?: "",
            lastName = details?.lastName ?: "",
            email = details?.email ?: "",
            dateOfBirth = formatDateOfBirth(details),
            gender = details?.gender ?: "",
            mivaZaOptin = optIns.contains("1"),
            favouriteTeamOptin = optIns.contains("2"),
            womensSixNationsOptin = optIns.contains("3"),
            france2023Optin = optIns.contains("4"),
            selectedPartnersOfSixNationsOptin = optIns.contains("5")
        )

}
