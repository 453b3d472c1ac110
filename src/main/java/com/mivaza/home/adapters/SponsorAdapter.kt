/*
 * Binds the home sponsor widget and toggles its partner-title group by the territory's locale:
 * hidden for French, shown otherwise. The safe cast makes binding any holder other than
 * SponsorViewHolder a no-op.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.data.model.TerritorySupport
import java.util.Locale

class SponsorAdapter : ItemViewBinder<TerritorySupport>() {
    override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? SponsorViewHolder)?.bindTerritory(data)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_home_sponsor, parent, false)
        return SponsorViewHolder(view)
    }

    private class SponsorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindTerritory(territoryEntity: TerritorySupport) {
            // Locale language codes are lowercase, so the comparison is against "fr"; both
            // branches set visibility because a recycled holder may carry the other state.
            if (territoryEntity.locale.language == "FR".lowercase(Locale.ENGLISH)) {
                itemView.findViewById<Group>(R.id.groupTitlePartner).setVisibility(View.GONE)
            } else {
                itemView.findViewById<Group>(R.id.groupTitlePartner).setVisibility(View.VISIBLE)
            }
        }
    }
}
