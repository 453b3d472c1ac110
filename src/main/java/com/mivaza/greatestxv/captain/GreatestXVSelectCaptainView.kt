/*
 * Callback through which the captain presenter displays the selected squad.
 */
package com.mivaza.greatestxv.captain

import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam

interface GreatestXVSelectCaptainView {
    fun showTeam(selectedGreatestXVTeam: SelectedGreatestXVTeam)
}
