/*
 * Shows a match's videos as a list screen whose rows come from VideosPresenter through
 * showContent, and opens the video player when the presenter reports a selected video. The fixture
 * id travels in the arguments Bundle built by newInstance, and ListScreen passes it to
 * createPresenter.
 */
package com.mivaza.matchcentre.videos

import android.os.Bundle
import com.mivaza.R
import com.mivaza.content.video.ContentListAdapter
import com.mivaza.content.video.VideoListView
import com.mivaza.core.AppDependencies
import com.mivaza.core.BasePresenter
import com.mivaza.core.ItemListAdapter
import com.mivaza.core.navigation.Navigator
import com.mivaza.data.model.BaseEntity
import com.mivaza.common.Diffable
import com.mivaza.data.model.TerritorySupport
import com.mivaza.matchcentre.ListScreen
import com.mivaza.matchcentre.MatchCentreItem
import com.mivaza.utils.EndlessRecyclerView

/**
 * A [Controller] for showing videos of a match
 */
class MatchVideosController(args: Bundle) : ListScreen<VideoListView>(args), VideoListView {

    companion object {

        /**
         * Builds the controller with the fixture id stored under the "fixture_id" argument key.
         */
        fun newInstance(fixtureId: String): MatchVideosController {
            val args = Bundle()
            args.putString("fixture_id", fixtureId)
            return MatchVideosController(args)
        }

    }

    override fun showContent(territory: TerritorySupport?, videos: Collection<BaseEntity>) {
        // Copies the videos into a mutable Diffable list so a placeholder row can be appended.
        // Because of that row, an empty result still submits a one-item list.
        val result = videos.toMutableList<Diffable>()
        if (result.isEmpty()) {
            // If resources are unavailable, the placeholder text falls back to an empty string.
            val emptyMessage = resources?.getString(R.string.empty_video).orEmpty()
            result.add(MatchCentreItem(emptyMessage))
        }
        adapter.submitList(result)
    }

    override fun createPresenter(): BasePresenter<VideoListView> {
        // fixtureId goes to the presenter as is, and a null id means no videos are loaded.
        return VideosPresenter(fixtureId, AppDependencies.schedulerProvider, AppDependencies.videoRepository)
    }

    override fun createAdapter(): ItemListAdapter {
        return ContentListAdapter()
    }

    /**
     * Opens the video only while an activity is attached; otherwise the selection is dropped.
     */
    override fun onVideoSelected(videoId: String) {
        activity?.let { activity -> Navigator.openVideo(activity, videoId) }
    }

    override fun retry() {
        // Only scrolls the recycler back to its first item, and only if the view exists.
        view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.scrollToPosition(0)
    }


}
