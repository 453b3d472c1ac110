/*
 * A bottom-sheet filter panel that pairs a country spinner with a RecyclerView of player rows. The
 * host fills it through setCountries and setPlayers and listens through the callback properties:
 * countrySelected receives a country resource id, or null for the "All countries" entry. Each
 * player row forwards add, info and remove clicks to whichever callback is set when the click
 * happens, so callbacks may be assigned after the rows are built. resetCountryFilter detaches the
 * shared spinner listener while it moves the selection back to index 0, then empties the player
 * list.
 */
package com.mivaza.greatestxv.pitch.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mivaza.core.extensions.getTeamFlagIcon
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.pitch.filters.items.PlayerFilterItem
import com.mivaza.greatestxv.pitch.filters.items.decoration.FilterItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

internal class GreatestXVFilterView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter starts with no countries and is filled only by setCountries.
     */
    private val countryAdapter = CountrySpinnerAdapter(
        context = context,
        countries = mutableListOf(),
        resource = R.layout.spinner_item_greatestxv_filter,
        textViewResourceId = R.id.country_name
    )
    private val playerAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * The listener is kept in a field so resetCountryFilter can detach and then reattach this same
     * instance.
     */
    private val countryListener = object : AdapterView.OnItemSelectedListener {
        // With the list [All countries, England, Wales], index 0 reports null and index 2 reports
        // the resource id of Wales, taken from the selected Country.
        override fun onItemSelected(parent: AdapterView<*>?,
                                    v: View?,
                                    index: Int,
                                    id: Long
        ) {
            // Index 0 holds neutral "All countries" selection
            countrySelected?.let { it(if (index != 0) (parent?.selectedItem as Country).resId else null) }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * While this is null, selections are ignored because the listener only calls it through let.
     */
    var countrySelected: ((Int?) -> Unit)? = null

    var onPlayerAddClick: ((SquadPlayerEntity) -> Unit)? = null
    var onPlayerRemoveClick: ((SquadPlayerEntity) -> Unit)? = null
    var onPlayerInfoClick: ((SquadPlayerEntity) -> Unit)? = null

    init {
        inflate(context, R.layout.view_greatestxv_filters, this)

        // The close button and the collapse area both only collapse the sheet; neither changes the
        // filters.
        findViewById<ImageView>(R.id.closeButton).setOnClickListener { collapseSheet() }
        findViewById<View>(R.id.collapseArea).setOnClickListener { collapseSheet() }

        setupCountrySpinner()
        setupRecyclerView(findViewById(R.id.recyclerView))
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = playerAdapter
            addItemDecoration(FilterItemDecoration(resources))
        }
    }

    private fun setupCountrySpinner() {
        findViewById<AppCompatSpinner>(R.id.spinnerCountry).adapter = countryAdapter
        findViewById<AppCompatSpinner>(R.id.spinnerCountry).onItemSelectedListener =
            countryListener
    }

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless this view is a direct child
     * of a CoordinatorLayout with a BottomSheetBehavior, and expandSheet has the same requirement.
     */
    fun collapseSheet() {
        BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expandSheet() {
        BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setCountries(countriesResourceIds: List<Int>) {
        // The countries are gathered into a HashSet, so their final order comes only from sorting
        // by the resolved name. "All countries" is then inserted at index 0, which the spinner
        // listener treats as the neutral choice.
        countriesResourceIds.mapTo(HashSet()) { countryResourceId ->
            Country(name = resources.getString(countryResourceId),
                resId = countryResourceId,
                icon = context.getTeamFlagIcon(countryResourceId)
            )
        }
            .sortedBy { it.name }
            .toMutableList()
            .apply {
                // Add default option showing "All countries"
                add(
                    0, Country(name = resources.getString(R.string.all_countries), resId = R.string.all_countries, icon = null)
                )
            }
            .run { countryAdapter.update(this) }
    }

    fun setPlayers(players: List<SquadPlayerEntity>) {
        // Each call replaces the whole list of rows through update.
        playerAdapter.update(players.map {
            PlayerFilterItem(player = it).apply {
                // The callback properties are read when a click happens, not when the row is
                // built, so reassigning them later still takes effect.
                setOnAddClickListener { entity -> onPlayerAddClick?.invoke(entity) }
                setOnInfoClickListener { entity -> onPlayerInfoClick?.invoke(entity) }
                setOnRemoveClickListener { entity -> onPlayerRemoveClick?.invoke(entity) }
            }
        })
    }

    fun resetCountryFilter() {
        // Remove the selection listener so resetting the spinner does not trigger a data reset
        findViewById<AppCompatSpinner>(R.id.spinnerCountry).onItemSelectedListener = null

        // Reset active spinner index
        findViewById<AppCompatSpinner>(R.id.spinnerCountry).setSelection(0, false)

        // Re-set country listener
        findViewById<AppCompatSpinner>(R.id.spinnerCountry).onItemSelectedListener =
            countryListener

        // After this the list stays empty until the host calls setPlayers again.
        playerAdapter.clear()
    }
}
