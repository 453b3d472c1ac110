/*
 * Renders a contested stat as two percentage labels. Their horizontal weights in a
 * ConstraintLayout split the row between home and away in proportion to their percentages.
 */
package com.mivaza.matchcentre.matchdata

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.items.BaseItemAdapter
import app.ui.items.ItemViewHolder
import com.mivaza.R
import com.mivaza.data.model.Stat

data class MatchDataPercentageContestedItem(
    private val entity: Stat.PercentageContestedStat
) : BaseItemAdapter() {

    override fun getLayout(): Int = R.layout.list_item_match_data_percentage_bar

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        with(viewHolder.containerView) {
            findViewById<TextView>(R.id.tv_stat_name).setText(entity.statNameRes)
            // When both sides are zero, both get the same weight of 50 for an even split, and both
            // show "0" rather than "0.0". Only the ratio between the two weights matters, so 50
            // and 50 splits the row just as 0.5 and 0.5 would.
            if(entity.homePercentage == 0F && entity.awayPercentage == 0F){
                with(findViewById<TextView>(R.id.tv_home_percentage)){
                    text = "0"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalWeight = 50F
                }
                with(findViewById<TextView>(R.id.tv_away_percentage)){
                    text = "0"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalWeight = 50F
                }
            } else {
                with(findViewById<TextView>(R.id.tv_home_percentage)){
                    text = "${entity.homePercentage}"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // A homePercentage of 45.5 shows "45.5" and sets horizontalWeight to 0.455.
                    params.horizontalWeight = entity.homePercentage/100F
                }
                with(findViewById<TextView>(R.id.tv_away_percentage)) {
                    text = "${entity.awayPercentage}"
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalWeight = entity.awayPercentage/100F
                }
            }
        }
    }
}
