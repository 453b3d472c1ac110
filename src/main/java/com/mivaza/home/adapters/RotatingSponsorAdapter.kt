/*
 * Binds the home sponsor widget, whose ViewFlipper behaviour depends on the territory's locale. A
 * French locale pins the flipper to one page; any other locale gets a placeholder logo and a
 * running flipper.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.data.model.TerritorySupport
import support.interpolator.view.animation.FlipInterpolator

class RotatingSponsorAdapter : ItemViewBinder<TerritorySupport>() {
    override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            // The check ignores case, so "fr" and "FR" both take this branch; stopping first keeps
            // a reused holder from still flipping after an earlier non-French bind.
            if (data.locale.language.equals("FR", ignoreCase = true)) {
                findViewById<ViewFlipper>(R.id.flipper).apply {
                    stopFlipping()
                    // indexOfChild finds flipperChild's position among the flipper's children so
                    // that exact page is displayed.
                    displayedChild = indexOfChild(viewHolder.itemView.findViewById<ConstraintLayout>(R.id.flipperChild))
                }
            } else {
                // A null model is loaded, so no image is fetched and the placeholder drawable is
                // set for the logo.
                GlideApp.with(findViewById<ImageView>(R.id.logo)).load(null as String?)
                        .placeholder(R.drawable.ic_guinness_logo)
                        .into(findViewById<ImageView>(R.id.logo))
                // The out animation is shortened to 200 ms and given FlipInterpolator before
                // flipping starts, so every transition uses them.
                findViewById<ViewFlipper>(R.id.flipper)?.outAnimation?.setDuration(200)
                findViewById<ViewFlipper>(R.id.flipper)?.outAnimation?.setInterpolator(FlipInterpolator())
                findViewById<ViewFlipper>(R.id.flipper).startFlipping()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RotatingSponsorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_home_sponsor_rotating, parent, false))
    }

    private class RotatingSponsorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
