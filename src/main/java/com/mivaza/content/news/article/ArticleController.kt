/*
 * Shows one news article. On construction it reads the id, category and fetch-by-id flag from its
 * arguments and later passes them to an ArticlePresenter. It renders whatever NewsEntity that
 * presenter delivers. Binding installs the toolbar as the action bar, logs the screen with the
 * article id, and disables pull-to-refresh while keeping its spinner for loading. The last shown
 * article is kept so the share menu can send its title and url.
 */
package com.mivaza.content.news.article

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.R
import com.mivaza.content.news.analytics.NewsLegacyScreenLogger
import com.mivaza.content.news.analytics.NewsScreenLogger
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.core.GlideApp
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.mapper.util.DateUtils

class ArticleController(bundle: Bundle?) : BaseMvpController<ArticleView>(bundle), ArticleView {

  private var newsId: String? = null
  private var newsCategory: String? = null
  private var shouldFetchById: Boolean = false
  private var article: NewsEntity? = null

  private val analytics: NewsScreenLogger by lazy {
    NewsLegacyScreenLogger(AppDependencies.legacyTrackerProvider)
  }

  init {
    // Fills the fields that createPresenter and the analytics screen name read later.
    readArguments(bundle)
  }

  private fun readArguments(bundle: Bundle?) {
    newsId = bundle?.getString("com.mivaza.news.id")
    newsCategory = bundle?.getString("com.mivaza.news.category")
    // The flag defaults to false, so callers that pass only an id and category get the
    // category-based lookup.
    shouldFetchById = bundle!!.getBoolean("extra_should_get_article_by_id", false)
  }

  override fun findImageView(view: View) = view.findViewById<ImageView>(R.id.image)

  override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
    setHasOptionsMenu(true)
    return inflater.inflate(R.layout.controller_news_details, container, false)
  }

  override fun bindView(view: View) {
    super.bindView(view)

    // When an activity is present, the layout's toolbar becomes the support action bar with its
    // title hidden.
    val activity = activity as AppCompatActivity?
    if (activity != null) {
      val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
      activity.setSupportActionBar(toolbar)
      val actionBar = activity.supportActionBar
      actionBar?.setDisplayShowTitleEnabled(false)
    }

    resources?.apply {
      // The screen name is formatted from a string resource with newsId, which is null when no id
      // was passed.
      analytics.trackScreen(activity!!, ScreenAnalyticsEntity(
          getString(R.string.analytics_news_details, newsId)))
    }

    with(view.findViewById<SwipeRefreshLayout>(R.id.refresh)) {
      // Disabled so the user cannot pull to refresh; setLoading still drives its spinner from
      // code.
      isEnabled = false
      setColorSchemeResources(R.color.colorAccent)
    }

    with(view.findViewById<WebView>(R.id.webview)) {
      with(settings) {
        javaScriptEnabled = true
      }
    }

  }

  override fun createPresenter(): BasePresenter<ArticleView> {
    return ArticlePresenter(newsId, newsCategory, AppDependencies.schedulerProvider,
        AppDependencies.newsRepository, shouldFetchById)
  }

  override fun setLoading(loading: Boolean) {
    // Looks the layout up on each call and does nothing once the view is gone.
    view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = loading
  }

  override fun showArticle(item: NewsEntity) {
    // Stored so the share option can use the article that is on screen.
    this.article = item
    view?.let {
      it.findViewById<TextView>(R.id.title).text = item.title
      // Timestamp and author are filled only when present; for example, an empty author leaves the
      // author view as the layout set it.
      item.timestamp?.let { timestamp ->
        it.findViewById<TextView>(R.id.timestamp).text =
            DateUtils.formatDate(timestamp, "dd MMMM yyyy")
      }

      if (!item.author.isNullOrEmpty()) {
        it.findViewById<TextView>(R.id.author).text =
            it.resources?.getString(R.string.by_placeholder, item.author)
      }

      GlideApp.with(it.context).load(item.thumbnailUrl).into(it.findViewById<ImageView>(R.id.thumbnail))

      it.findViewById<WebView>(R.id.webview).loadDataWithBaseURL("file:///android_asset/",
          String.format(
              "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><link rel=\"stylesheet\" type=\"text/css\" href=\"rugbystyle.css\" /></head><body class=\"webViewBody\"><div id=\"widgetContainer\">%s</div></body></html>",
              item.html), "text/html", "UTF-8", null)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_share, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Share returns true even before an article has loaded, in which case nothing is sent; other
    // items go to the superclass.
    if (item.itemId == R.id.share) {
      article?.let {
        // Shares as plain text through a chooser, with the title as subject and the url as body.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, it.title)
        sendIntent.putExtra(Intent.EXTRA_TEXT, it.url)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, resources?.getString(R.string.share)))
      }
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
