/*
 * Routes view-intent deep links to screens by matching the URI authority against string resources,
 * replacing the Conductor router's root with a faded transaction. News, video and match links
 * first report a menu item id through the optional onMatch callback. Competition links start a
 * promo subscription whose later emissions set the root, so that work outlives handle() and is
 * ended by dispose().
 */
package com.mivaza.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Router
import com.mivaza.R
import com.mivaza.content.news.NewsController
import com.mivaza.content.video.VideoSelectionListener
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.extensions.currentController
import com.mivaza.core.extensions.fadeRouterTransaction
import com.mivaza.core.navigation.Navigator
import com.mivaza.app.menu.MenuItem
import com.mivaza.data.usecase.GetPromoUseCase
import com.mivaza.matchcentre.MatchCentreController
import com.mivaza.webview.WebViewController
import io.reactivex.disposables.Disposable
import java.util.Locale

class DeepLinkRouter(
    private val context: Context,
    private val router: Router,
    private val promoUseCase: GetPromoUseCase
) : DeepLinkHandler {

    /**
     * Latest promo subscription; null until the first competition link, then replaced by each
     * later one.
     */
    private var promoDisposable: Disposable? = null

    private fun subscribePromos() {

        promoUseCase.getPromo()
            .subscribeWith(object : LoggingSubscriber<MenuItem>() {

                override fun onNext(promo: MenuItem) {

                    // Only a competition promo opens its HTML body; other promo types are ignored.
                    val item = promo as? MenuItem.CompetitionItem ?: return

                    router.setRoot(WebViewController.fromHtml(item.articleBody).fadeRouterTransaction())

                }

            }).also {
                // Each competition link ends the subscription of the one before it.
                promoDisposable?.dispose()
                promoDisposable = it
            }
    }

    private fun openMatches(
        matches: List<String>,
        onMatch: ((Int) -> Unit)?
    ) {

        onMatch?.invoke(R.id.matches)

        // One segment is passed as fixtureId, two are passed positionally in URI order; any other
        // count only reports R.id.matches through onMatch and leaves the screen unchanged.
        if (matches.size == 1) {
            router.setRoot(MatchCentreController.newInstance(fixtureId = matches[0]).fadeRouterTransaction())

        } else if (matches.size == 2) {

            router.setRoot(MatchCentreController.newInstance(matches[0], matches[1]).fadeRouterTransaction())

        }
    }

    private fun openNews(
        onMatch: ((Int) -> Unit)?,
        contentId: String?
    ) {

        onMatch?.invoke(R.id.more)

        router.setRoot(NewsController().fadeRouterTransaction())

        if (contentId != null) {

            // Looks up the controller just set as root, so the article opens only if setRoot has
            // made NewsController current by this point.
            val newsController = router.currentController()?.let { it as? NewsController }

            newsController?.openArticle(contentId)

        }
    }

    private fun openVideos(
        onMatch: ((Int) -> Unit)?,
        contentId: String?
    ) {
        onMatch?.invoke(R.id.videos)

        // The root is not changed here; the id reaches the current controller only if it
        // implements VideoSelectionListener, otherwise the link does nothing beyond onMatch.
        if (contentId != null) {

            val videoSelectionListener = router.currentController()?.let { it as? VideoSelectionListener }

            videoSelectionListener?.onVideoSelected(contentId)

        }
    }

    override fun handle(action: String, data: Uri, onMatch: ((Int) -> Unit)?) {

        if (action != Intent.ACTION_VIEW) return

        // A URI without an authority is ignored; lowercasing lets an upper-case authority in the
        // link still match a lower-case resource value.
        val authority = data.authority?.lowercase(Locale.getDefault()) ?: return

        // Branches are tried in order and the first equal resource wins; an unmatched authority
        // does nothing, and only the news, videos and matches branches call onMatch.
        if (authority == context.getString(R.string.action_filter_news)) {
            openNews(onMatch, data.pathSegments.firstOrNull())
        } else if (authority == context.getString(R.string.action_filter_videos)) {
            openVideos(onMatch, data.pathSegments.firstOrNull())
        } else if (authority == context.getString(R.string.action_filter_matches)) {
            openMatches(data.pathSegments, onMatch)
        } else if (authority == context.getString(R.string.action_filter_competition)) {
            subscribePromos()
        } else if (authority == context.getString(R.string.action_filter_greatest_xv)) {
            Navigator.openGreatestXv(context)
        } else if (authority == context.getString(R.string.action_filter_fantasy)) {

            // Hands a fixed external address to whatever activity handles ACTION_VIEW, leaving
            // this router's stack untouched.
            val url = Uri.parse("https://fantasy.app.example/")
            val intent = Intent(Intent.ACTION_VIEW, url)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * The promo subscription is the only work this router holds.
     */
    override fun dispose() {
        promoDisposable?.dispose()
    }
}
