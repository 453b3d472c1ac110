/*
 * Connects the more screen to its data and to row taps. On attach it subscribes to the
 * menu-with-promos stream and passes each emission to setMenuItems. It also listens for
 * IntIdWithLabel events and maps each string resource id to one view method. Both subscriptions
 * are registered through addDisposable.
 */
package com.mivaza.more

import com.mivaza.R
import com.mivaza.common.Diffable
import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingObserver
import com.mivaza.core.events.IntIdWithLabel
import com.mivaza.core.events.EventBus
import com.mivaza.data.usecase.MenuWithPromosUseCase

class MorePresenter(private val getMoreMenuUseCase: MenuWithPromosUseCase) : BasePresenter<MoreView>() {

    /**
     * Refresh requests are ignored, and nothing here starts a reload.
     */
    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun attachView(newView: MoreView) {
        super.attachView(newView)

        // Each emission replaces the whole list, so the stream has to emit complete lists.
        addDisposable(
            getMoreMenuUseCase.getMenuWithPromos()
                .subscribeWith(object : LoggingObserver<Collection<Diffable>>() {
                    // A load error keeps the list as it was and offers a retry.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showErrorSnackbar(true)
                    }

                    override fun onNext(moreMenuItems: Collection<Diffable>) =
                        view?.run { setMenuItems(moreMenuItems) } ?: Unit
                })
        )

        addDisposable(
            EventBus.observeEvents(IntIdWithLabel::class.java)
                .subscribeWith(object : LoggingObserver<IntIdWithLabel>() {
                    override fun onNext(event: IntIdWithLabel) {
                        when (event.id) {
                            R.string.newsletter -> view?.openNewsletter()
                            R.string.fantasy -> view?.openFantasy()
                            R.string.greatest_xv -> view?.openGreatestXv()
                            R.string.unions_on_social -> view?.openUnionsOnSocial()
                            R.string.notifications -> view?.openNotifications()
                            R.string.store -> view?.openStore()
                            R.string.match_data -> view?.openMatchData()
                            R.string.sponsors -> view?.openSponsors()
                            // For this id, extra carries the HTML article body that a promo posts,
                            // not a title.
                            R.string.competition -> view?.showArticle(event.extra)
                            R.string.news_features -> view?.openNewsFeatures()
                        }
                    }
                })
        )
    }

}
