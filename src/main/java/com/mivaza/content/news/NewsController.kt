/*
 * Hosts the news list screen: it logs a screen view on bind, builds a NewsListPresenter from
 * AppDependencies, and, acting as the list view, opens articles. Opening an article pushes an
 * ArticleController with a fade transition. The id, category and fetch-by-id flag travel in a
 * Bundle under the keys that ArticleController reads back when it is constructed.
 */
package com.mivaza.content.news

import android.os.Bundle
import android.view.View
import com.mivaza.R
import com.mivaza.content.ContentListController
import com.mivaza.content.news.analytics.NewsLegacyScreenLogger
import com.mivaza.content.news.analytics.NewsScreenLogger
import com.mivaza.content.news.article.ArticleController
import com.mivaza.core.AppDependencies
import com.mivaza.core.BasePresenter
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.extensions.fadeRouterTransaction

class NewsController(bundle: Bundle? = null) : ContentListController<NewsListView>(bundle),
    NewsListView {

  private val analytics: NewsScreenLogger by lazy {
    NewsLegacyScreenLogger(AppDependencies.legacyTrackerProvider)
  }

  override fun bindView(view: View) {
    super.bindView(view)
    // Logging runs only when resources is non-null, and the screen name is read from those
    // resources.
    resources?.apply {
      analytics.trackScreen(activity!!, ScreenAnalyticsEntity(
          getString(R.string.analytics_news)))
    }
  }

  override fun createPresenter(): BasePresenter<NewsListView> {
    return NewsListPresenter(AppDependencies.schedulerProvider, AppDependencies.newsRepository,
        AppDependencies.getTerritoryUseCase)
  }

  fun openArticle(articleId: String) {
    router?.let {
      val args = Bundle()
      args.putString("com.mivaza.news.id", articleId)
      // With this flag set, ArticlePresenter looks the article up by id alone instead of by id and
      // category.
      args.putBoolean("extra_should_get_article_by_id", true)
      it.pushController(ArticleController(args).fadeRouterTransaction())
    }
  }

  override fun openNewsItem(id: String, category: String?) {
    val args = Bundle()
    args.putString("com.mivaza.news.id", id)
    args.putString("com.mivaza.news.category", category)
    router?.pushController(ArticleController(args).fadeRouterTransaction())
  }
}
