/*
 * Renders one favourite team's news section; the binder's data pairs a TeamRes with that team's
 * news items. createViewHolder inflates widget_favourite_news_list into FavouriteTeamViewHolder,
 * and bind hands the pair to bindTeam. bindTeam fills the shared section content through
 * HomeSectionViewHolder, then styles the header with the team's colour, name, union, logo and
 * link. The view-more button opens the team link by posting a UrlEvent rather than going through
 * the section's onViewMoreClicked.
 */
package com.mivaza.home.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.UrlEvent
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.model.TeamRes
import com.mivaza.home.HomeSectionViewHolder
import kotlinx.android.synthetic.main.widget_favourite_news_list.view.*

class FavouriteNewsAdapter : ItemViewBinder<Pair<TeamRes, Collection<NewsEntity>>>() {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.widget_favourite_news_list, parent, false)

        return FavouriteTeamViewHolder(itemView)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FavouriteTeamViewHolder).bindTeam(data)
    }

    inner class FavouriteTeamViewHolder(itemView: View) : HomeSectionViewHolder(itemView) {
        fun bindTeam(data: Pair<TeamRes, Collection<NewsEntity>>) {
            // The news items and the team's news category go to the base section holder, which
            // decides what is shown, capped by maxItems below.
            setContent(data.second, data.first.newsCategory)

            val teamResources = data.first

            val colour = ContextCompat.getColor(itemView.context, teamResources.colourRes)
            val teamName = itemView.resources.getString(teamResources.nameRes)
            val teamUrl = itemView.resources.getString(teamResources.linkRes)
            val union = itemView.resources.getString(teamResources.unionRes)

            itemView.txtTitle.apply {
                text = itemView.resources.getString(R.string.latest_team_news, teamName)
            }
            itemView.imgStar.apply {
                // SRC_ATOP keeps each drawable's shape and replaces its colour with the team
                // colour; the star and the button background are both tinted this way.
                drawable.setColorFilter(colour, PorterDuff.Mode.SRC_ATOP)
            }

            itemView.btnViewMore.apply {
                background.setColorFilter(colour, PorterDuff.Mode.SRC_ATOP)
            }

            GlideApp.with(itemView)
                .load(teamResources.logoRes)
                .into(itemView.imgTeamLogo)

            itemView.txtTeamHeader.apply {
                text = union
            }

            itemView.txtTeamMoreInfo.apply {
                // more_info is formatted with the same team URL that the button below posts.
                text = itemView.resources.getString(R.string.more_info, teamUrl)
            }

            itemView.btnViewMore.apply {
                setOnClickListener {
                    EventBus.post(UrlEvent(teamUrl))
                }
            }
        }

        /**
         * The maximum item count is fixed at 3 for every team, and onViewMoreClicked does nothing
         * (bindTeam gives the button its own listener).
         */
        override val maxItems: Int = 3
        override fun onViewMoreClicked() = Unit
    }
}
