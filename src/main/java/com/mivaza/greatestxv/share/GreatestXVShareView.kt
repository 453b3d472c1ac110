/*
 * Receives the selected squad that the share presenter loads.
 */
package com.mivaza.greatestxv.share

import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam

interface GreatestXVShareView {
    fun showSelectedTeam(selectedGreatestXVTeam: SelectedGreatestXVTeam)
}
