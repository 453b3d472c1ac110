/*
 * Base for screens that list content entities. The presenter pushes entities to showContent, which
 * wraps them with an optional header and a trailing sponsor banner and submits the result to a
 * list adapter. The adapter belongs to the controller, while the recycler and swipe-refresh views
 * are wired to it in bindView each time a view is created. User gestures leave as events on the
 * shared EventBus: scrolling to the end posts RefreshEvent and pulling down posts
 * RefreshRequestedEvent.
 */
package com.mivaza.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.R
import com.mivaza.content.news.NewsController
import com.mivaza.content.video.ContentListAdapter
import com.mivaza.content.video.VideoListController
import com.mivaza.core.BaseMvpController
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshEvent
import com.mivaza.core.events.RefreshRequestedEvent
import com.mivaza.common.Diffable
import com.mivaza.data.model.BaseEntity
import com.mivaza.data.model.SponsorEntity
import com.mivaza.data.model.TerritorySupport
import com.mivaza.utils.EndlessRecyclerView

abstract class ContentListController<T : ContentView>(bundle: Bundle?) : BaseMvpController<T>(bundle),
    ContentView {

    /**
     * Created once per controller, so submitted items outlive view recreation and are reattached
     * in bindView.
     */
    private val adapter = ContentListAdapter()

    /**
     * The header appears only when territory info is given; its title is chosen by concrete
     * subclass and is empty for other subclasses or when resources are unavailable. For example,
     * three news entities with info become header, three entities, sponsor: five items.
     */
    override fun showContent(info: TerritorySupport?, content: Collection<BaseEntity>) {
        val items = ArrayList<Diffable>(content)
        if (info != null) {
            val headerTitle = if (this is VideoListController) {
                resources?.getString(info.territoryResEntity.latestVideosStringRes) ?: ""
            } else if (this is NewsController) {
                resources?.getString(info.territoryResEntity.latestNewsStringRes) ?: ""
            } else {
                ""
            }
            items.add(0,
                HeaderItem(
                    headerTitle
                )
            )
        }
        // sponsor entry always closes the list
        items.add(SponsorEntity(resource = R.drawable.sponsor_banner))
        adapter.submitList(items)
    }

    override fun findImageView(view: View): ImageView = view.findViewById(R.id.image)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_content, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        view.findViewById<EndlessRecyclerView>(R.id.recycler).adapter = adapter
        view.findViewById<EndlessRecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(applicationContext)
        view.findViewById<EndlessRecyclerView>(R.id.recycler).setLoadMoreItemsListener(
            LoadMoreListener()
        )
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(RefreshListener)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorAccent)
    }

    /**
     * Also resets the endless recycler's loading state on every call, whether loading starts or
     * ends.
     */
    override fun setLoading(loading: Boolean) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
            this.isRefreshing = loading
        }
        view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.resetLoading()
    }

    /**
     * Retrying only scrolls the list back to its first item.
     */
    override fun retry() {
        view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.scrollToPosition(0)
    }

    private class LoadMoreListener : EndlessRecyclerView.OnLoadMoreListener {
        override fun onLoadMore() {
            EventBus.post(RefreshEvent())
        }
    }

    private object RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            EventBus.post(RefreshRequestedEvent())
        }
    }

}
