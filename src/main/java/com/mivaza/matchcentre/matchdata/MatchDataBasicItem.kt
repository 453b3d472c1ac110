/*
 * Renders one basic stat as a row of home value, stat name and away value, and styles the larger
 * side as the winner. bind builds the three texts, adding a percent sign when the stat is a
 * percentage. It then calls highlightWinner, which colours the two value views by comparing the
 * raw values.
 */
package com.mivaza.matchcentre.matchdata

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.items.BaseItemAdapter
import app.ui.items.ItemViewHolder
import com.mivaza.R
import com.mivaza.data.model.Stat

data class MatchDataBasicItem(
    private val entity: Stat.BasicStat
) : BaseItemAdapter() {

    override fun getLayout(): Int = R.layout.list_item_match_data_head_to_head

    /**
     * Every branch sets both colours on both value views, because a recycled row may still carry
     * the colours of an earlier stat. For home 5 and away 3 the home value is white on black. For
     * 3 and 5 the away value is white on the accent colour. A tie leaves both black on gray_95.
     */
    private fun highlightWinner(containerView: View) {
        if (entity.homeValue > entity.awayValue) {
            with(containerView.findViewById<TextView>(R.id.tv_home_value)) {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            }
            with(containerView.findViewById<TextView>(R.id.tv_away_value)) {
                setTextColor(ContextCompat.getColor(context, R.color.black))
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_95))
            }
        } else if (entity.homeValue < entity.awayValue) {
            with(containerView.findViewById<TextView>(R.id.tv_home_value)) {
                setTextColor(ContextCompat.getColor(context, R.color.black))
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_95))
            }
            with(containerView.findViewById<TextView>(R.id.tv_away_value)) {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
        } else {
            with(containerView.findViewById<TextView>(R.id.tv_home_value)) {
                setTextColor(ContextCompat.getColor(context, R.color.black))
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_95))
            }
            with(containerView.findViewById<TextView>(R.id.tv_away_value)) {
                setTextColor(ContextCompat.getColor(context, R.color.black))
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_95))
            }
        }
    }


    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        with(viewHolder.containerView) {
            // With isPercentage true and homeValue 40, the home text is "40%", and the title gets
            // " %" after the resolved stat name.
            val homeTeamValue = if (entity.isPercentage) "${entity.homeValue}%" else "${entity.homeValue}"
            val metric  = if (entity.isPercentage) resources.getString(entity.statNameRes) + " %" else resources.getString(entity.statNameRes)
            val awayTeamValue = if (entity.isPercentage) "${entity.awayValue}%" else "${entity.awayValue}"
            highlightWinner(this)
            findViewById<TextView>(R.id.tv_home_value).text = homeTeamValue
            findViewById<TextView>(R.id.tv_title).text = metric
            findViewById<TextView>(R.id.tv_away_value).text = awayTeamValue
        }
    }
}
