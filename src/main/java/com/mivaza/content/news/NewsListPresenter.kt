/*
 * Loads the news list for its view and caches the latest result in articles. Work starts from
 * setRefreshing. A non-refresh call with cached articles redisplays them. Any other call shows the
 * spinner and fetches territory and news together on the io scheduler, with results delivered on
 * the main thread. While attached, it also listens on the EventBus and opens a news item whenever
 * a StringIdWithValue event arrives.
 */
package com.mivaza.content.news

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingObserver
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshEvent
import com.mivaza.core.events.StringIdWithValue
import com.mivaza.core.extensions.combineToPair
import com.mivaza.data.model.BaseEntity
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.repository3.NewsRepository
import com.mivaza.data.usecase.GetTerritoryUseCase

class NewsListPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val newsRepository: NewsRepository,
    private val territoryUseCase: GetTerritoryUseCase)
  : BasePresenter<NewsListView>() {

  /**
   * Replaced wholesale on each successful load; its size decides whether setRefreshing can skip
   * the fetch.
   */
  var articles = mutableListOf<BaseEntity>()

  override fun attachView(newView: NewsListView) {
    super.attachView(newView)

    // Both subscriptions are handed to addDisposable so they end with the presenter's other work.
    EventBus.observeEvents(RefreshEvent::class.java)
        .subscribeWith(object : LoggingObserver<RefreshEvent>() {
          override fun onNext(t: RefreshEvent) {
            onLoadMore()
          }
        })
        .apply(this::addDisposable)

    EventBus.observeEvents(StringIdWithValue::class.java)
        .subscribeWith(object : LoggingObserver<StringIdWithValue>() {
          override fun onNext(t: StringIdWithValue) {
            view?.openNewsItem(t.id)
          }
        })
        .apply(this::addDisposable)
  }

  private fun onLoadMore() {
    // Load-more events currently do nothing.
  }

  private fun loadNews() {
    // combineToPair joins the territory with the news collection; each pair clears and refills
    // articles before the view shows it.
    territoryUseCase.getTerritory().combineToPair(newsRepository.getNewsList())
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainThreadScheduler)
        .subscribeWith(object : LoggingSubscriber<Pair<TerritorySupport, Collection<BaseEntity>>>() {
          override fun onComplete() {
            super.onComplete()
            view?.setLoading(false)
          }

          override fun onNext(pair: Pair<TerritorySupport, Collection<BaseEntity>>) {
            this@NewsListPresenter.articles.clear()
            this@NewsListPresenter.articles.addAll(pair.second)
            view?.showContent(pair.first, this@NewsListPresenter.articles)
          }

          override fun onError(e: Throwable) {
            super.onError(e)
            view?.showErrorSnackbar(true)
            view?.setLoading(false)
          }
        })
        .apply(this::addDisposable)
  }

  override fun setRefreshing(refreshing: Boolean) {
    // For example, refreshing=false with 5 cached articles redisplays them with a null territory,
    // while refreshing=true or an empty cache triggers loadNews.
    if (!refreshing && articles.size > 0) {
      view?.showContent(null, articles)
      view?.setLoading(false)
    } else {
      view?.setLoading(true)
      loadNews()
    }
  }
}
