/*
 * Shows one player's profile: a collapsing toolbar with the team background and the player photo,
 * above a list of three Groupie sections (name, details, stats). newInstance puts the player id in
 * the bundle, and createPresenter hands it to the presenter. bindView installs the toolbar, list
 * and loading spinner on each new view. showPlayer and setLoading, the PlayerProfileView
 * callbacks, then fill or update what bindView set up, and do nothing while the controller has no
 * view.
 */
package com.mivaza.playerprofile

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.core.GlideApp
import com.mivaza.app.player.PlayerProfileEntity
import com.mivaza.playerprofile.items.DividerDecoration
import com.mivaza.playerprofile.items.HeaderItem
import com.mivaza.playerprofile.items.ImportantStatsItem
import com.mivaza.playerprofile.items.PlayerNameItem
import com.mivaza.playerprofile.items.StatsItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.Item

class PlayerProfileController(bundle: Bundle?) :
    BaseMvpController<PlayerProfileView>(bundle),
    PlayerProfileView {

    /**
     * Read lazily from the constructor's bundle under the key newInstance writes. A missing bundle
     * or key gives an empty id, not null.
     */
    private val playerId: String by lazy {
        bundle?.getString("player_id") ?: ""
    }

    /**
     * The adapter adds the sections once, in this order, so header, details and stats always
     * appear top to bottom. Later binds only replace their contents.
     */
    private val headerSection = Section()
    private val detailsSection = Section()
    private val statsSection = Section()

    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(detailsSection)
        add(statsSection)
    }

    /**
     * Called from bindView for every new view. The adapter is a field of the controller, so
     * sections filled earlier stay in it when a new view is bound.
     */
    private fun setupRecyclerView(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
        view.addItemDecoration(DividerDecoration(view.context))
    }

    /**
     * One summary item for matches, points and tries comes first, then seven labelled rows in
     * fixed order. update replaces the section's previous items, so a second showPlayer does not
     * stack rows.
     */
    private fun bindStatsSection(player: PlayerProfileEntity) {
        val stats = mutableListOf<Item>().apply {
            add(
                ImportantStatsItem(
                    matchesPlayed = player.matchesPlayed,
                    pointsScored = player.pointsScored,
                    triesScored = player.tries
                )
            )
            add(StatsItem(R.string.starts, player.starts))
            add(StatsItem(R.string.substitutions, player.substitutions))
            add(StatsItem(R.string.conversions, player.conversions))
            add(StatsItem(R.string.drop_goals, player.dropGoals))
            add(StatsItem(R.string.penalties, player.penalties))
            add(StatsItem(R.string.yellow_cards, player.yellowCards))
            add(StatsItem(R.string.red_cards, player.redCards))
        }

        statsSection.setHeader(HeaderItem(R.string.stats_header))
        statsSection.update(stats)
    }

    /**
     * The header section holds a single name item, replaced on each bind.
     */
    private fun bindHeaderSection(player: PlayerProfileEntity) {
        val nameItem = PlayerNameItem(
            firstName = player.firstName,
            lastName = player.lastName,
            // The squad feed and PlayerProfileEntity carry no shirt number, so none is shown.
            shirtNumber = null
        )
        headerSection.update(listOf(nameItem))
    }

    /**
     * Five labelled rows, each pairing a string resource with the player's value for it.
     */
    private fun bindDetailsSection(player: PlayerProfileEntity) {
        val details = mutableListOf<Item>().apply {
            add(StatsItem(R.string.date_of_birth, player.dob))
            add(StatsItem(R.string.birth_place, player.birthPlace))
            add(StatsItem(R.string.position, player.position))
            add(StatsItem(R.string.height, player.height))
            add(StatsItem(R.string.weight, player.weight))
        }

        detailsSection.setHeader(HeaderItem(R.string.details_header))
        detailsSection.update(details)
    }

    override fun showPlayer(player: PlayerProfileEntity) {
        // Data that arrives after the view is gone is dropped.
        val view = this.view ?: return

        // The player's team decides the toolbar background here and, below, the placeholder shown
        // while the photo loads.
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
            .setBackgroundResource(player.team.playerBgRes)

        // The scrim colour covers the toolbar once it collapses.
        val contentScrim = ContextCompat.getColor(view.context, R.color.toolbar_scrim)
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
            .setContentScrim(ColorDrawable(contentScrim))

        GlideApp.with(view)
            .load(player.imageUrl)
            .placeholder(player.team.logoRes)
            .centerCrop()
            .into(view.findViewById<ImageView>(R.id.imgPlayer))

        // The sections are filled after the images.
        bindHeaderSection(player)
        bindDetailsSection(player)
        bindStatsSection(player)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_player_profile, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)

        (activity as AppCompatActivity?)?.let {
            it.setSupportActionBar(view.findViewById(R.id.toolbar))

            it.supportActionBar?.setDisplayShowTitleEnabled(false)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Up navigation goes back through the controller's router, not the activity.
            view.findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener { router.handleBack() }
        }


        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        setupRecyclerView(recyclerView)

        // The swipe layout serves only as a loading spinner: pulling is disabled, and setLoading
        // alone shows or hides it.
        view.findViewById<SwipeRefreshLayout>(R.id.loadingIndicator).apply {
            isEnabled = false
            setColorSchemeResources(R.color.refresh_indicator)
        }
    }

    /**
     * The presenter gets the id read from the bundle, so an empty id reaches it when none was
     * passed.
     */
    override fun createPresenter(): BasePresenter<PlayerProfileView> {
        return PlayerProfilePresenter(playerId, AppDependencies.getPlayerUseCase)
    }

    override fun setLoading(loading: Boolean) {
        view?.findViewById<SwipeRefreshLayout>(R.id.loadingIndicator)?.isRefreshing = loading
    }

    companion object {

        /**
         * Writes the id under the same key that playerId reads.
         */
        fun newInstance(playerId: String): PlayerProfileController {
            val args = Bundle().apply {
                putString("player_id", playerId)
            }
            return PlayerProfileController(args)
        }
    }
}
