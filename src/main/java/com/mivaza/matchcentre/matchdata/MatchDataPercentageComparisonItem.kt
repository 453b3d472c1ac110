/*
 * Renders a stat as value over total for each side, with a percentage label and an animated
 * progress bar per side. bind sets the stat name first. Then, for home and then away, it animates
 * the bar, writes the "value/total" label and sets the percentage text.
 */
package com.mivaza.matchcentre.matchdata

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.items.BaseItemAdapter
import app.ui.items.ItemViewHolder
import com.mivaza.R
import com.mivaza.data.model.Stat

data class MatchDataPercentageComparisonItem(
    private val entity: Stat.PercentageComparisonStat
) : BaseItemAdapter() {

    override fun getLayout(): Int = R.layout.list_item_match_data_head_to_head_percentage
    
    /**
     * Scales max and target by 100 so the bar has a hundred steps per unit and moves smoothly. For
     * 7 of 10 the max becomes 1000, and the bar runs from its current progress to 700 over 0.5 s.
     * If the bar already shows the target, no animator starts.
     */
    private fun animateProgress(progressBar: ProgressBar, toValue: Int, total: Int){
        progressBar.max = total * 100
        val currentProgress = progressBar.progress
        val targetProgress = toValue * 100
        if (currentProgress != targetProgress) {
            val valueAnimator = ValueAnimator.ofInt(currentProgress, targetProgress)
            valueAnimator.interpolator = AccelerateInterpolator()
            valueAnimator.duration = 500 // 0.5 second
            valueAnimator.addUpdateListener { animator ->
                if (animator != null) {
                    progressBar.progress = animator.animatedValue as Int
                }
            }
            valueAnimator.start()
        }
    }

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        with(viewHolder.containerView) {
            findViewById<TextView>(R.id.tv_stat_name).setText(entity.statNameRes)
            animateProgress(findViewById<ProgressBar>(R.id.home_percentage), entity.homeValue, entity.homeTotal)
            val homeTeamValue = "${entity.homeValue}/${entity.homeTotal}"
            findViewById<TextView>(R.id.tv_home_label).text = homeTeamValue
            // A total of zero yields "0%" instead of dividing by zero; otherwise 7 of 10 gives
            // "70.0%".
            val homeTeamPercentage: String = if(entity.homeTotal > 0){
                String.format("%.1f%s", (entity.homeValue.toFloat()/entity.homeTotal.toFloat()) * 100, "%")
            } else "0%"
            findViewById<TextView>(R.id.tv_home_percentage).text = homeTeamPercentage
            animateProgress(findViewById<ProgressBar>(R.id.away_percentage), entity.awayValue, entity.awayTotal)
            val awayTeamValue = "${entity.awayValue}/${entity.awayTotal}"
            findViewById<TextView>(R.id.tv_away_label).text = awayTeamValue
            val awayTeamPercentage: String = if(entity.awayTotal > 0){
                String.format("%.1f%s", (entity.awayValue.toFloat()/entity.awayTotal.toFloat()) * 100, "%")
            } else "0%"
            findViewById<TextView>(R.id.tv_away_percentage).text = awayTeamPercentage
        }
    }
}
