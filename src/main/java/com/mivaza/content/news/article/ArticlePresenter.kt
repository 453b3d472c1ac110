/*
 * Loads a single article for its view and caches it in article. setRefreshing reloads when asked
 * to refresh or when nothing is cached, and otherwise redisplays the cache. The fetch runs on the
 * io scheduler and reports on the main thread.
 */
package com.mivaza.content.news.article

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.repository3.NewsRepository

class ArticlePresenter(private val newsId: String?,
    private val newsCategory: String?,
    private val schedulerProvider: SchedulerProvider,
    private val newsRepository: NewsRepository,
    private val shouldFetchById: Boolean): BasePresenter<ArticleView>() {

  var article: NewsEntity? = null

  override fun setRefreshing(refreshing: Boolean) {
    if (refreshing || article == null) {
      view?.setLoading(true)
      loadArticle()
    } else {
      view?.showArticle(article!!)
      view?.setLoading(false)
    }
  }

  private fun loadArticle() {
    // Without a newsId nothing is requested; otherwise shouldFetchById picks a lookup by id alone
    // or by id and category.
    newsId?.let { id ->
      val getNews = if (shouldFetchById) newsRepository.getNewsById(id)
      else newsRepository.getNewsItem(id, newsCategory)

      getNews
          .subscribeOn(schedulerProvider.ioScheduler)
          .observeOn(schedulerProvider.mainThreadScheduler)
          .subscribeWith(object : LoggingSubscriber<NewsEntity>() {
            override fun onComplete() {
              super.onComplete()
              view?.setLoading(false)
            }

            // Each emitted item replaces the cache, so a later non-refresh setRefreshing shows the
            // newest one.
            override fun onNext(item: NewsEntity) {
              this@ArticlePresenter.article = item
              view?.showArticle(item)
            }

            override fun onError(e: Throwable) {
              super.onError(e)
              view?.showErrorSnackbar(true)
              view?.setLoading(false)
            }
          })
          .apply(this::addDisposable)
    }
  }
}
