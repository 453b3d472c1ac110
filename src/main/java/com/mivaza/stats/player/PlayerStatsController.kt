/*
 * Fills the stats table with one PlayerStatItemView row per player entry. It keeps the table's
 * first row and replaces all the others on every call. An empty result shows the error snackbar
 * instead and leaves the table untouched. The presenter is built from the base class's statId and
 * the shared schedulers and repository.
 */
package com.mivaza.stats.player

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.mivaza.R
import com.mivaza.core.AppDependencies
import com.mivaza.core.BasePresenter
import com.mivaza.app.stats.PlayerStatsEntity
import com.mivaza.app.stats.StatType
import com.mivaza.stats.detail.BaseStatsController

class PlayerStatsController(bundle: Bundle?) : BaseStatsController<PlayerStatsView>(bundle), PlayerStatsView {

    override fun showStats(stats: Collection<PlayerStatsEntity>) {
        if (stats.isNullOrEmpty()) {
            showErrorSnackbar(true)
        } else {
            // Nothing is drawn while statsTable is null.
            statsTable?.let { table ->
                // remove every row except the first one
                while (table.childCount > 1) {
                    table.removeView(table.getChildAt(table.childCount - 1))
                }
                stats.forEachIndexed { index, stat ->
                    val row = PlayerStatItemView(table.context)
                    row.bindItem(stat)
                    // Rows alternate by index: entries 0, 2 and 4 are white, 1 and 3 take the
                    // default background.
                    if (index % 2 == 0) {
                        row.setBackgroundColor(ContextCompat.getColor(row.context, R.color.white))
                    } else {
                        row.setBackgroundColor(ContextCompat.getColor(row.context, R.color.default_background))
                    }

                    table.addView(row)
                }
            }
        }
    }

    override fun createPresenter(): BasePresenter<PlayerStatsView> {
        return PlayerStatsPresenter(
                statId,
                AppDependencies.schedulerProvider,
                AppDependencies.teamStatsRepository
        )
    }

    /**
     * Stores the stat id and type in the bundle under fixed keys; either may be null.
     */
    companion object Factory {
        fun newInstance(statId: String?, type: StatType?) =
                PlayerStatsController(Bundle().apply {
                    putString("com.mivaza.stat.id", statId)
                    putSerializable("com.mivaza.type", type)
                })
    }
}
