/*
 * Provides one standings table row: it inflates view_table_item into itself on a white background,
 * and bind writes a TableEntity's values into its cells. Cell lookups go through findCachedView,
 * which remembers each findViewById result in a lazily created map. The leading cells are cast to
 * non-null types, so a layout missing one of them throws during bind. The later statistic cells
 * are cast as nullable, so a layout without them simply skips those fields.
 */
package com.mivaza.standings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.f.b.table.TableEntity

class StandingsRowView(context: Context) : TableRow(context) {

    /**
     * Created on the first lookup, not in init, and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // The layout is inflated when the row is constructed, so bind can be called immediately
        // after.
        inflateLayout()
    }

    private fun inflateLayout() {
        // Attaching to this TableRow puts the inflated cells directly into the row.
        LayoutInflater.from(context).inflate(R.layout.view_table_item, this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun bind(tableEntity: TableEntity) {
        (findCachedView(R.id.position) as TextView).text = tableEntity.position.toString()
        // The team logo is loaded by Glide from the team's logoRes into the logo cell.
        GlideApp.with(context).load(tableEntity.team.logoRes).into(findCachedView(R.id.logo) as ImageView)
        (findCachedView(R.id.played) as TextView).text = tableEntity.played.toString()
        (findCachedView(R.id.won) as TextView).text = tableEntity.won.toString()
        (findCachedView(R.id.drawn) as TextView).text = tableEntity.drawn.toString()
        (findCachedView(R.id.lost) as TextView).text = tableEntity.lost.toString()
        (findCachedView(R.id.points) as TextView).text = tableEntity.points.toString()
        (findCachedView(R.id.totalBonusPoints) as TextView?)?.text = tableEntity.totalBonusPoints.toString()
        (findCachedView(R.id.pointsFor) as TextView?)?.text = tableEntity.pointsFor.toString()
        (findCachedView(R.id.pointsAgainst) as TextView?)?.text = tableEntity.pointsAgainst.toString()
        (findCachedView(R.id.pointsDiff) as TextView?)?.text = tableEntity.pointsDiff.toString()
        (findCachedView(R.id.triesFor) as TextView?)?.text = tableEntity.triesFor.toString()
        (findCachedView(R.id.triesAgainst) as TextView?)?.text = tableEntity.triesAgainst.toString()
        (findCachedView(R.id.tryBonus) as TextView?)?.text = tableEntity.tryBonus.toString()
        (findCachedView(R.id.loseBonus) as TextView?)?.text = tableEntity.loseBonus.toString()
    }

    /**
     * Returns the cached view for the id, falling back to findViewById on a miss and storing the
     * result.
     */
    fun findCachedView(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        // A null result is stored but still reads back as null, so ids absent from the layout are
        // searched again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view

    }

}
