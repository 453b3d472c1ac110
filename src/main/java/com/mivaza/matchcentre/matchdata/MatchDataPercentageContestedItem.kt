package com.mivaza.matchcentre.matchdata

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.items.a_2
import app.ui.items.b_2
import com.mivaza.R
import com.mivaza.ViewIds
import com.mivaza.data.model.Stat

/**
 * Two percentage labels whose constraint params are set from the stat. The cast requires both
 * TextViews to sit directly inside a ConstraintLayout.
 */
data class MatchDataPercentageContestedItem(
    private val entity: Stat.PercentageContestedStat
) : a_2() {

    override fun j(): Int = R.layout.list_item_match_data_percentage_bar

    override fun a(viewHolder: b_2, i: Int) {
        with(viewHolder.a_5) {
            findViewById<TextView>(ViewIds.tv_stat_name).setText(entity.statNameRes)
            // When both are zero, each side shows "0" instead of the Float text "0.0".
            if(entity.homePercentage == 0F && entity.awayPercentage == 0F){
                with(findViewById<TextView>(ViewIds.tv_home_percentage)){
                    text = "0"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.N = 50F
                }
                with(findViewById<TextView>(ViewIds.tv_away_percentage)){
                    text = "0"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.N = 50F
                }
            } else {
                with(findViewById<TextView>(ViewIds.tv_home_percentage)){
                    text = "${entity.homePercentage}"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // A homePercentage of 45.5 shows "45.5" and sets N to 0.455.
                    params.N = entity.homePercentage/100F
                }
                with(findViewById<TextView>(ViewIds.tv_away_percentage)) {
                    text = "${entity.awayPercentage}"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.N = entity.awayPercentage/100F
                }
            }
        }
    }
}
