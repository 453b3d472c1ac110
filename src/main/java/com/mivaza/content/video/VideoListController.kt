/*
 * Hosts the video list screen. It builds a VideoPresenter from AppDependencies, logs one screen
 * view each time its view is bound, and turns video selections reported by the presenter into
 * navigation, acting as its own VideoListView.
 */
package com.mivaza.content.video

import android.os.Bundle
import android.view.View
import com.mivaza.R
import com.mivaza.content.ContentListController
import com.mivaza.content.video.analytics.VideoLegacyScreenLogger
import com.mivaza.content.video.analytics.VideoScreenLogger
import com.mivaza.core.AppDependencies
import com.mivaza.core.BasePresenter
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.navigation.Navigator

class VideoListController(bundle: Bundle = Bundle()): ContentListController<VideoListView>(bundle), VideoListView {

    /**
     * Built on first use, so the legacy tracker provider is not asked for anything until bindView
     * logs the screen.
     */
    private val screenLoggerDelegate: Lazy<VideoScreenLogger> = lazy { VideoLegacyScreenLogger(AppDependencies.legacyTrackerProvider) }

    override fun bindView(view: View) {
        super.bindView(view)
        // Logging is skipped when resources are null, but activity is force-unwrapped, so a null
        // activity here throws.
        resources?.let { getScreenTracker().trackScreen(activity!!, ScreenAnalyticsEntity(it.getString(R.string.analytics_videos))) }
    }

    override fun createPresenter(): BasePresenter<VideoListView>  =
        VideoPresenter(
            AppDependencies.schedulerProvider,
            AppDependencies.videoRepository,
            AppDependencies.getTerritoryUseCase)

    /**
     * Reached when the presenter forwards a TagEvent; does nothing if the controller has no
     * activity at that moment.
     */
    override fun onVideoSelected(videoId: String) {
        activity?.run { Navigator.openVideo(this, videoId) }
    }

    private fun getScreenTracker(): VideoScreenLogger = screenLoggerDelegate.value
}
