/*
 * Shows the user's selected Greatest XV team on a pitch view, with a styled title and a share
 * button, and shares a snapshot of the share layout. onViewCreated loads the background and
 * territory images, styles the views, wires the clicks, and only then asks the presenter to load;
 * the presenter returns the team through showSelectedTeam. On share, ImageSharer turns the layout
 * into a Single of an Intent, which runs on SchedulerProvider's schedulers and is then started.
 * The one share subscription is kept in disposable, replaced on each tap, and disposed in
 * onDestroyView along with presenter.clear.
 */
package com.mivaza.greatestxv.share

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.mivaza.core.AppDependencies
import com.mivaza.core.GlideApp
import com.mivaza.core.base.BaseFragment
import com.mivaza.core.extensions.load
import com.mivaza.greatestxv.GreatestXVAppComponent
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.pitch.GreatestXVPitchView
import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam
import com.mivaza.greatestxv.share.di.DaggerShareComponent
import com.mivaza.greatestxv.share.image.ImageSharer
import app.common.rx.applySingleSchedulers
import app.common.scheduler.SchedulerProvider
import com.mivaza.core.territory.TerritoryTableLoader
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Greatest XV Share Fragment
 */
class GreatestXVShareFragment : BaseFragment(), GreatestXVShareView {

    @Inject
    lateinit var presenter: GreatestXVSharePresenter

    @Inject
    lateinit var imageSharer: ImageSharer

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * This value comes from AppDependencies on first use rather than from the Dagger component.
     */
    private val territoryTableLoader: TerritoryTableLoader by lazy { AppDependencies.territoryTableLoader }

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the swish drawable into the background swish image.
        requireView().findViewById<ImageView>(R.id.imgBackgroundSwish).load(R.drawable.img_bg_swish)

        // The territory config supplies the drawable shown on the share image
        val territoryImage = requireView().findViewById<ImageView>(R.id.imgTerritoryImage)
        // The callback receives a drawable resource id, and Glide loads it into the view;
        // Glide.with(view) ties the request to that view's lifecycle.
        territoryTableLoader.loadSecondTerritory { resourceId ->
            GlideApp
                .with(territoryImage)
                .load(resourceId)
                .into(territoryImage)
        }

        styleTitle()
        styleShareButton()
        setClickListeners()

        // Loading is started last, so the styling and listeners are already in place when the team
        // arrives.
        presenter.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_greatestxv_share, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.clear()
        // Disposing here stops a share that is still running from calling startActivity after the
        // view is gone.
        disposable?.dispose()
    }

    override fun showSelectedTeam(selectedGreatestXVTeam: SelectedGreatestXVTeam) {
        requireView().findViewById<GreatestXVPitchView>(R.id.pitchView).setSquad(selectedGreatestXVTeam)
    }

    /*
        Local Functions
     */

    /**
     * Style screen title and apply span
     *
     * @return Unit
     */
    private fun styleTitle() {
        val title = requireView().findViewById<TextView>(R.id.tvGreatestXV)
        val titleText = SpannableString(requireContext().getString(R.string.greatest_xv_share_title))
        // The title string must contain "XV". For "Greatest XV", indexOf returns 9, and the
        // end-exclusive span from 9 to 11 colours both letters red.
        val xv = titleText.toString().indexOf("XV")
        titleText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
            xv, xv + 2, 0
        )
        title.text = titleText
    }

    /**
     * Style share button
     *
     * @return Unit
     */
    private fun styleShareButton() {
        val shareButton = requireView().findViewById<Button>(R.id.btnShare)

        var drawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.greatestxv_confirm_bg
            )
        // This uses the same confirm background as the player dialog's remove button, tinted green
        // instead.
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.add_player_green
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        shareButton.background = drawable
    }

    /**
     * Set click listeners
     *
     * @return Unit
     */
    private fun setClickListeners() {
        requireView().findViewById<Button>(R.id.btnEdit).setOnClickListener {
            // Edit goes back to the pitch screen through the navigation graph action.
            findNavController().navigate(R.id.action_greatestXVShareFragment_to_greatestXVPitchFragment)
        }

        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener {
            shareImage()
        }

        requireView().findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            // Close finishes the whole hosting activity, not just this fragment.
            activity?.finish()
        }
    }

    /**
     * Dependency injection
     */
    private fun injectDependencies() {
        // requireContext is valid here because onCreate runs after the fragment is attached.
        DaggerShareComponent
            .builder()
            .parentComponent(GreatestXVAppComponent.get(this).core())
            .fragment(this)
            .context(requireContext())
            .build()
            .inject(this)
    }

    private fun shareImage() {
        // Any earlier share is cancelled first, so repeated taps leave only the latest one
        // running.
        disposable?.dispose()
        disposable =
            requireView().findViewById<ConstraintLayout>(R.id.shareLayout)
                .let { layout ->
                    imageSharer
                        .share(layout)
                        .applySingleSchedulers(schedulerProvider)
                        .subscribe({ intent ->
                            startActivity(intent)
                        }, { Timber.e(it) })
                }
    }
}
