/*
 * A full-screen, frameless dialog shows one squad player's name, country, position, headshot and
 * team artwork, and lets the user add or remove that player at a pitch slot. Three fragment
 * arguments supply the player id, whether the player is already selected, and the pitch position.
 * onViewCreated passes the flag and id to the injected presenter, which drives the dialog through
 * the GreatestXVPlayerInfoView methods: showPlayerInfo, showAddMode or showRemoveMode, and close.
 * Injection runs in onCreate so the presenter exists before onViewCreated uses it, and errors sent
 * to onError are ignored.
 */
package com.mivaza.greatestxv.pitch.playerInfo

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.mivaza.common.Failure
import com.mivaza.core.extensions.getTeamPattern
import com.mivaza.core.extensions.gone
import com.mivaza.core.extensions.loadCircularWithHeightWidth
import com.mivaza.core.extensions.visible
import com.mivaza.greatestxv.GreatestXVAppComponent
import com.mivaza.greatestxv.R
import javax.inject.Inject

class GreatestXVPlayerInfoDialogFragment : DialogFragment(),
    GreatestXVPlayerInfoView {

    @Inject
    lateinit var presenter: GreatestXVPlayerInfoPresenter

    private val squadPlayerId: Long? by lazy {
        // Bundle.getLong returns 0 for a missing key, so this is null only when the fragment has
        // no arguments at all.
        arguments?.getLong("squad_player_id")
    }

    private val selected: Boolean by lazy {
        // With no arguments, the player is treated as not selected.
        arguments?.getBoolean("is_selected") ?: false
    }
    private val pitchPosition: Int by lazy {
        // The value is -1 only when arguments are absent; a Bundle without this key yields 0 from
        // getInt.
        arguments?.getInt("player_pitch_position") ?: -1
    }

    /*
        Override Functions
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because the lateinit presenter would throw if it
        // were read uninjected.
        injectDependencies()
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.Dialog_NoTitleBar_FullScreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window's default background is replaced with a transparent one, so only the
        // container's own drawn shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // clipToOutline makes children clip to the container background's outline, such as rounded
        // corners.
        view.findViewById<ConstraintLayout>(R.id.container)
            .apply { clipToOutline = true }

        styleRemoveButton()

        // The selected flag is handed over before loadPlayer, so it is already set when loading
        // starts.
        presenter.setSelected(selected)
        presenter.loadPlayer(squadPlayerId)

        setCloseListener()
        setButtonListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_greatestxv_player_info, container, false)

    override fun onDestroyView() {
        // The presenter is cleared before the view is destroyed, because the view callbacks use
        // requireView, which throws once the view is gone.
        presenter.clear()
        super.onDestroyView()
    }

    /*
        Override Interface Functions
     */

    override fun showPlayerInfo(squadPlayerInfo: SquadPlayerInfo) {
        bindFlag(squadPlayerInfo)

        requireView().findViewById<TextView>(R.id.tvPlayerName)
            .run { text = squadPlayerInfo.name }

        requireView().findViewById<TextView>(R.id.tvCountryPosition)
            .run {
                // The position name fills the first format argument and the country the second,
                // each resolved from a string resource id.
                text = getString(
                    R.string.country_position,
                    getString(squadPlayerInfo.positionRes),
                    getString(squadPlayerInfo.countryRes)
                )
            }

        requireView().findViewById<ImageView>(R.id.imgPlayerHeadshot)
            .apply {
                loadCircularWithHeightWidth(
                    squadPlayerInfo.imageUrl,
                    R.drawable.gray_placeholder
                )
                visible()
            }
    }

    override fun showAddMode() {
        requireView().findViewById<Button>(R.id.btnPlayerAdd).visible()
        requireView().findViewById<Button>(R.id.btnPlayerRemove).gone()
    }

    override fun showRemoveMode() {
        requireView().findViewById<Button>(R.id.btnPlayerAdd).gone()
        requireView().findViewById<Button>(R.id.btnPlayerRemove).visible()
    }

    override fun close() {
        dismiss()
    }

    override fun onError(error: Failure) {
        // Errors are not shown in this dialog
    }

    /*
        Local Functions
     */

    private fun bindFlag(squadPlayerInfo: SquadPlayerInfo) {
        // If there is no context or no team pattern, both images keep their layout defaults; the
        // watermark changes only when the pattern has one.
        context?.let { viewContext ->
            viewContext.getTeamPattern(squadPlayerInfo.teamName)?.let { pattern ->
                requireView().findViewById<ImageView>(R.id.imgWatermark)
                    .apply { pattern.watermark?.let { setImageDrawable(it) } }

                requireView().findViewById<ImageView>(R.id.imgTeamIcon)
                    .apply { setImageDrawable(pattern.teamIcon) }
            }
        }
    }

    private fun styleRemoveButton() {
        val removeButton = requireView().findViewById<Button>(R.id.btnPlayerRemove)
        // The shared confirm background is tinted red, and SRC_ATOP paints the colour only over
        // the drawable's existing pixels, so its shape is kept.
        val drawable = resources.getDrawable(R.drawable.greatestxv_confirm_bg)
        drawable?.colorFilter = PorterDuffColorFilter(
            resources.getColor(R.color.remove_red),
            PorterDuff.Mode.SRC_ATOP
        )
        removeButton.background = drawable
    }

    private fun setButtonListeners() {
        requireView().findViewById<Button>(R.id.btnPlayerAdd).let { button ->
            button.setOnClickListener {
                // Both buttons send the same id and slot, which would be null and -1 if the
                // arguments were missing.
                presenter.addPlayer(squadPlayerId, pitchPosition)
            }
        }

        requireView().findViewById<Button>(R.id.btnPlayerRemove).let { button ->
            button.setOnClickListener {
                presenter.removePlayer(squadPlayerId, pitchPosition)
            }
        }
    }

    /**
     *  Set close listener on close button
     *
     *  @return  Unit
     */
    private fun setCloseListener() {
        requireView().findViewById<ImageView>(R.id.imgClose).let { close ->
            close.setOnClickListener {
                this.dismiss()
            }
        }
    }

    /**
     * Dependency Injection
     */

    private fun injectDependencies() {
        DaggerPlayerInfoComponent.builder()
            .fragment(this)
            .parentComponent(GreatestXVAppComponent.get(this).core())
            .build()
            .inject(this)
    }
}
