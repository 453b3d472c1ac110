/*
 * Lets the user pick a captain from their chosen team. The team is drawn on a pitch view, and
 * tapping a position passes it to the presenter and highlights it straight away. showTeam redraws
 * the pitch, the confirm button and the captain texts from each team snapshot it receives.
 * Dependencies are injected in onCreate from a component built on the hosting activity's
 * component. presenter.load runs once the views exist, and presenter.clear runs when the view is
 * destroyed.
 */
package com.mivaza.greatestxv.captain

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.mivaza.core.base.BaseFragment
import com.mivaza.core.extensions.getTeamColour
import com.mivaza.core.extensions.gone
import com.mivaza.core.extensions.load
import com.mivaza.core.extensions.visible
import com.mivaza.greatestxv.GreatestXVAppComponent
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.captain.di.DaggerCaptainComponent
import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_greatestxv_select_captain.*

class GreatestXVSelectCaptainFragment : BaseFragment(), GreatestXVSelectCaptainView {

    // Set by injectDependencies in onCreate, so it is ready before onViewCreated uses it.
    @Inject
    lateinit var presenter: GreatestXVSelectCaptainPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_greatestxv_select_captain, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupBackground()
        // Called last, after listeners and background are set, because the team it produces is
        // shown through showTeam, which touches these views.
        presenter.load()
    }

    override fun showTeam(selectedGreatestXVTeam: SelectedGreatestXVTeam) {
        greatestXVPitchCaptain.setSquad(selectedGreatestXVTeam)
        // Confirm stays disabled until some player in the team is captain.
        bConfirm.isEnabled = selectedGreatestXVTeam.hasCaptain
        updateCaptainViews(selectedGreatestXVTeam)
        // Runs after updateCaptainViews, so the selected player is raised over the halos that were
        // just set.
        greatestXVPitchCaptain.bringSelectedToFront(selectedGreatestXVTeam)
    }

    override fun onDestroyView() {
        // The presenter is cleared with each view, and load runs again in onViewCreated if the
        // view is recreated.
        presenter.clear()
        super.onDestroyView()
    }

    private fun setupListeners() {
        // The tapped position is highlighted at once, without waiting for the presenter's updated
        // team.
        greatestXVPitchCaptain.onPlayerSelected = { position ->
            presenter.selectPlayer(position)
            greatestXVPitchCaptain.highlightPosition(position)
        }

        // Changing the team returns to the previous screen, while the close button finishes the
        // whole activity.
        greatestXVChangeTeamButton.setOnClickListener { activity?.onBackPressed() }

        bConfirm.setOnClickListener {
            presenter.confirmSelection()
            // Navigates right after confirmSelection returns, without waiting for any later
            // showTeam call.
            findNavController().navigate(R.id.action_greatestXVCaptainFragment_to_greatestXVShareFragment)
        }

        greatestXVCloseBtn.setOnClickListener { activity?.finish() }
    }

    private fun setupBackground() {
        imgBackgroundSwish.load(R.drawable.img_bg_swish)
    }

    private fun injectDependencies() {
        DaggerCaptainComponent.builder()
                .parentComponent(GreatestXVAppComponent.activityOf(this).component)
                .fragment(this)
                .build()
                .inject(this)
    }

    // With a captain, every halo is turned off and only the captain's position is highlighted, and
    // the prompt texts give way to the captain's name and flag. Without a captain, all halos are
    // turned on and the prompt texts return.
    private fun updateCaptainViews(selectedGreatestXVTeam: SelectedGreatestXVTeam) {
        if (selectedGreatestXVTeam.hasCaptain) {
            greatestXVPitchCaptain.setAllHalos(false)

            // Takes the first entry whose player is captain. If no entry matches, no position is
            // highlighted.
            selectedGreatestXVTeam.selectedPlayers.entries
                    .firstOrNull { it.value.isCaptain }
                    ?.key
                    ?.let { greatestXVPitchCaptain.highlightPosition(it) }

            tvSelectCaptain.gone()
            tvPickFromSide.gone()
            tvYouHaveSelected.visible()
            tvCaptainName.visible()

            updateCountryFlag(selectedGreatestXVTeam)
        } else {
            greatestXVPitchCaptain.setAllHalos(true)
            tvSelectCaptain.visible()
            tvPickFromSide.visible()
            tvYouHaveSelected.gone()
            tvCaptainName.gone()
        }

        // Set in both branches, so without a captain the hidden name view holds no stale name.
        tvCaptainName.text = selectedGreatestXVTeam.captain?.name
    }

    // Tints a pill shape with the captain's team colour and shows the captain's country name on
    // it.
    private fun updateCountryFlag(selectedGreatestXVTeam: SelectedGreatestXVTeam?) {
        val textView = captain_country
        val shape = ContextCompat.getDrawable(requireContext(), R.drawable.pill_shape)
        shape?.apply {
            // If any link up to the abbreviation is null, the pill stays untinted and the country
            // text is left unchanged.
            selectedGreatestXVTeam?.captain?.teamEntity?.abbreviationId?.let { abbreviationId ->
                val teamColour = requireContext().getTeamColour(abbreviationId)
                setColorFilter(PorterDuffColorFilter(teamColour, PorterDuff.Mode.SRC_ATOP))
                selectedGreatestXVTeam.captain?.country?.let {
                    textView.text = getString(it.nameResourceId)
                    textView.visible()
                }
            }
        }

        // The shape is assigned even when untinted, so the view always uses the pill background.
        textView.background = shape
    }
}
