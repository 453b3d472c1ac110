/*
 * Shows the Greatest XV landing screen. On view creation it logs a screen event, loads the first
 * territory's image into the header, and colours the "XV" part of the title red. Its button goes
 * to the pitch screen. Injection runs in onCreate from a component built on the hosting activity's
 * component, so analytics is ready by onViewCreated.
 */
package com.mivaza.greatestxv.landing

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.mivaza.core.AppDependencies
import com.mivaza.core.GlideApp
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.base.BaseFragment
import com.mivaza.core.extensions.load
import com.mivaza.greatestxv.GreatestXVAppComponent
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.landing.analytics.LandingAnalytics
import com.mivaza.greatestxv.landing.di.DaggerLandingComponent
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_greatestxv_landing.*

class GreatestXVLandingFragment : BaseFragment() {

    @Inject
    lateinit var analytics: LandingAnalytics

    // Fetched from AppDependencies only on first use, in onViewCreated.
    private val territoryTableLoader by lazy { AppDependencies.territoryTableLoader }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_greatestxv_landing, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupInjection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires setupInjection to have run in onCreate, since analytics is a lateinit field.
        analytics.trackScreen(ScreenAnalyticsEntity("GREATEST_XV_LANDING"))

        // The view is read once here, and the loader callback uses this local reference.
        val imageView = greatestXVLandingImage
        // The image is loaded with Glide, whose request is tied to this fragment's view.
        territoryTableLoader.loadFirstTerritory {
            GlideApp.with(view).load(it).into(imageView)
        }

        greatestXVLandingButton.setOnClickListener {
            findNavController().navigate(R.id.action_greatestXVLandingFragment_to_greatestXVPitchFragment)
        }

        greatestXVCloseBtn.setOnClickListener { activity?.onBackPressed() }

        val spannableString = SpannableString(requireContext().getString(R.string.greatest_xv))
        // If the title were "Greatest XV", indexOf would give 9 and the span would cover indices 9
        // to 11.
        val startIndex = spannableString.toString().indexOf("XV")
        val endIndex = startIndex + 2
        val ctaTxtColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))

        // Flags of 0 apply the red colour to exactly the "XV" range.
        spannableString.setSpan(ctaTxtColor, startIndex, endIndex, 0)
        tvGreatestXV.text = spannableString

        imgBackground.load(R.drawable.img_bg_swish)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Builds this screen's component with the activity's component as parent and fills the
    // analytics field.
    private fun setupInjection() {
        DaggerLandingComponent.builder()
                .fragment(this)
                .parentComponent(GreatestXVAppComponent.activityOf(this).component)
                .build()
                .inject(this)
    }

}
