/*
 * Drives the squad-building pitch screen by wiring a bottom-sheet filter view and a pitch view to
 * an injected presenter, and it renders whatever the presenter sends back. Injection happens in
 * onCreate, before any view exists. onViewCreated attaches every listener before it calls
 * presenter.start and loadSquad. The show* methods all find their views through requireView, so
 * they must only be called between onViewCreated and onDestroyView, where the presenter is
 * cleared. From here the user moves forward to the captain screen, opens a player info dialog, or
 * closes the whole activity.
 */
package com.mivaza.greatestxv.pitch

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mivaza.core.base.BaseFragment
import com.mivaza.core.extensions.gone
import com.mivaza.core.extensions.load
import com.mivaza.core.extensions.visible
import com.mivaza.greatestxv.GreatestXVAppComponent
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.pitch.di.DaggerGreatestXVPitchComponent
import com.mivaza.greatestxv.pitch.filters.GreatestXVFilterView
import javax.inject.Inject

class GreatestXVPitchFragment : BaseFragment(), GreatestXVPitchContract {

    /**
     * Set by inject() in onCreate; being lateinit, any use before that throws.
     */
    @Inject internal lateinit var presenter: GreatestXVPitchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the presenter exists when the views are wired and started.
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_greatestxv_pitch, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imgBackgroundSwish).load(com.mivaza.core.R.drawable.img_bg_swish)
        setupFilterView()
        setupPitchView()
        styleTitle()
        setupButtons()
        // Listeners are attached above first, so view events caused by start or loadSquad already
        // reach the presenter.
        presenter.start()
        presenter.loadSquad()
    }

    private fun injectDependencies() {
        // Builds a fragment-level component whose parent is the app component found from this
        // fragment; inject fills the @Inject presenter field.
        DaggerGreatestXVPitchComponent.builder()
            .fragment(this)
            .parentComponent(
                GreatestXVAppComponent.get(this)
                    .component()
            )
            .build()
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with start in onViewCreated: onCreate does not run again when only the view is
        // recreated, so the same presenter is cleared here and started again later.
        presenter.clear()
    }

    private fun setupFilterView() {
        // Each filter view callback forwards straight to the presenter, bound to this presenter
        // instance.
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView)
            .countrySelected = presenter::onCountrySelected
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView)
            .onPlayerAddClick = presenter::onPlayerAddClick
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView)
            .onPlayerInfoClick = presenter::onPlayerInfoClick
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView)
            .onPlayerRemoveClick = { presenter.onPlayerRemoveClick() }

        // BottomSheetBehavior.from needs the filter view to carry a bottom sheet behavior inside a
        // CoordinatorLayout, or it throws.
        BottomSheetBehavior.from(requireView().findViewById<GreatestXVFilterView>(R.id.filterView))
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Whenever the sheet settles collapsed, the country filter is reset, so
                    // reopening starts from the reset filter.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        requireView().findViewById<GreatestXVFilterView>(R.id.filterView)
                            .resetCountryFilter()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded, so the shadow
                    // fades in with the sheet; halfway open gives alpha 0.5.
                    requireView().findViewById<View>(R.id.bottomSheetShadow).alpha = slideOffset
                }
            })
    }

    private fun setupPitchView() {
        // The pitch view reports a 1-based position; it is selected in the presenter and the sheet
        // is opened to pick a player for it.
        requireView().findViewById<GreatestXVPitchView>(R.id.pitchView).onPlayerSelected = {
            presenter.selectPlayer(it)
            requireView().findViewById<GreatestXVFilterView>(R.id.filterView).expandSheet()
        }
    }

    private fun styleTitle() {
        val greatestXVTextView = requireView().findViewById<TextView>(R.id.tvGreatestXV)
        val string = SpannableString(requireContext().getString(R.string.greatest_xv))
        // Colour only the "XV" part of the title
        val startWord = string.toString().indexOf("XV")
        // The span runs from the first "XV" index to two characters later (end exclusive),
        // covering exactly those two letters.
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
            startWord,
            startWord + 2,
            0
        )
        greatestXVTextView.text = string
    }

    private fun setupButtons() {
        requireView().findViewById<TextView>(R.id.btnNext).setOnClickListener {
            // Reachable only when showSquad has made the button visible, i.e. the team is
            // submittable.
            findNavController().navigate(R.id.action_greatestXVPitchFragment_to_greatestXVCaptainFragment)
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            // Finishes the whole host activity rather than popping this destination.
            activity?.finish()
        }
    }

    override fun showPlayers(players: List<SquadPlayerEntity>) {
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView).setPlayers(players)
    }

    override fun showCountries(countriesResourceIds: List<Int>) {
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView).setCountries(countriesResourceIds)
        // The filter is reset right after the country list is replaced, so it starts from the
        // reset state for the new list.
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView).resetCountryFilter()
    }

    override fun showSquad(selectedGreatestXVTeam: SelectedGreatestXVTeam) {
        // Collapses the sheet on each squad update; if this moves the sheet to collapsed, the
        // callback in setupFilterView also resets the country filter.
        requireView().findViewById<GreatestXVFilterView>(R.id.filterView).collapseSheet()
        requireView().findViewById<GreatestXVPitchView>(R.id.pitchView)
            .setSquad(selectedGreatestXVTeam)

        // Filled with the number of entries in selectedPlayers.
        requireView().findViewById<TextView>(R.id.tvPlayersLeftCount).text = resources.getString(
            R.string.greatest_xv_players_remaining,
            selectedGreatestXVTeam.selectedPlayers.size.toString()
        )

        // The two branches toggle the count and the Next button in opposite ways, so Next is only
        // visible for a submittable team.
        if (selectedGreatestXVTeam.isSubmittable) {
            requireView().findViewById<TextView>(R.id.tvPlayersRequired).text =
                resources.getString(R.string.ready_to_go)
            requireView().findViewById<TextView>(R.id.tvPlayersLeftCount).gone()
            requireView().findViewById<TextView>(R.id.btnNext).visible()
        } else {
            requireView().findViewById<TextView>(R.id.tvPlayersRequired).text =
                resources.getString(
                    R.string.more_players_required,
                    selectedGreatestXVTeam.remainingPlayerCount.toString()
                )
            requireView().findViewById<TextView>(R.id.tvPlayersLeftCount).visible()
            requireView().findViewById<TextView>(R.id.btnNext).gone()
        }
    }

    override fun showPlayerInfo(squadPlayerEntity: SquadPlayerEntity, position: Int) {
        // The bundle keys must match what the player info dialog reads; position is the 1-based
        // pitch position.
        findNavController().navigate(
            R.id.action_global_greatestXVPlayerInfoDialogFragment,
            bundleOf(
                "squad_player_id" to squadPlayerEntity.id,
                "is_selected" to squadPlayerEntity.isSelected,
                "player_pitch_position" to position
            )
        )
    }
}
