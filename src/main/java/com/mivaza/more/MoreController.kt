/*
 * Hosts the more screen: it inflates the list layout, attaches MoreAdapter, logs a screen view and
 * creates MorePresenter. The presenter then fills the list through setMenuItems and calls one of
 * the open methods when a row is tapped. Each open method does one of three things: it starts a
 * view intent, pushes a controller onto the router with a fade transition, or hands off to
 * Navigator. The notification settings intent is chosen by platform level.
 */
package com.mivaza.more

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.R
import com.mivaza.analytics.AnalyticsScreenTracker
import com.mivaza.analytics.LegacyAnalyticsTracker
import com.mivaza.content.news.NewsController
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.extensions.fadeRouterTransaction
import com.mivaza.core.navigation.Navigator
import com.mivaza.common.Diffable
import com.mivaza.statistics.StatsMasterController
import com.mivaza.webview.WebViewController

/**
 * Shows the menu and promo list. Clicks reach the presenter through EventBus, and it calls back one
 * of the open methods here.
 */
class MoreController(bundle: Bundle) :
    BaseMvpController<MoreView>(bundle),
    MoreView {

    /**
     * One adapter per controller, attached to each new RecyclerView in bindView.
     */
    private val adapter = MoreAdapter()

    /**
     * The tracker is built on the first call to getAnalytics, not when the controller is
     * constructed.
     */
    private val analyticsLazy = lazy {
        LegacyAnalyticsTracker(
            legacyAnalyticsProvider = AppDependencies.legacyTrackerProvider
        )
    }

    override fun findImageView(view: View): ImageView? =
        view.findViewById(R.id.moreIcon)

    override fun bindView(view: View) {
        super.bindView(view)

        // Tracking runs only when resources is non-null, and inside that block activity is
        // dereferenced with !!.
        resources?.run {
            getAnalytics().trackScreen(
                activity = activity!!,
                screen = ScreenAnalyticsEntity(
                    name = getString(R.string.analytics_more)
                )
            )
        }

        // Adapter and layout manager are set through two lookups of the same id, and each is
        // skipped if the layout has no moreList.
        view.findViewById<RecyclerView>(R.id.moreList)
            ?.apply { adapter = this@MoreController.adapter }

        view.findViewById<RecyclerView>(R.id.moreList)
            ?.apply { this.layoutManager = LinearLayoutManager(activity) }
    }

    override fun setMenuItems(menuItems: Collection<Diffable>) {
        // toList copies the collection into the List that submitList takes, so the collection's
        // iteration order becomes the row order.
        adapter.submitList(menuItems.toList())
    }

    override fun openUnionsOnSocial() {
        val uri = Uri.parse("https://twitter.com/ExampleOrg/lists/unions")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    // Falls back to the app details screen when nothing handles the notification settings intent
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun createAppNotificationIntent(): Intent {
        // Plain string keys are used here because the Settings.EXTRA_APP_PACKAGE constant used in
        // the O branch needs API 26.
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra("app_package", activity?.packageName)
            putExtra("app_uid", activity?.applicationInfo?.uid)
        }

        val currentActivity = activity
        // With a null activity the resolve check is skipped and the notification intent is
        // returned unchanged.
        return if (currentActivity != null && intent.resolveActivity(currentActivity.packageManager) == null) {
            createAppDetailsIntent()
        } else {
            intent
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannelNotificationIntent() = Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        putExtra(Settings.EXTRA_APP_PACKAGE, "com.mivaza")
    }

    private fun createAppDetailsIntent() = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI names the app whose details screen opens.
        data = Uri.fromParts("package", activity?.packageName, null)
    }

    override fun openNotifications() {
        // Branches are tested newest first, so an O device never reaches the LOLLIPOP branch, and
        // only devices below LOLLIPOP get the details screen directly.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                startActivity(createChannelNotificationIntent())

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                startActivity(createAppNotificationIntent())

            else -> startActivity(createAppDetailsIntent())
        }

    }

    override fun openStore() {
        val uri = Uri.parse("https://store.app.example/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun openFantasy() {
        val uri = Uri.parse("https://fantasy.app.example/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun openNewsletter() {
        // Pushed onto this controller's router; if router is null, nothing happens.
        router?.pushController(
            WebViewController.fromUrl("https://www.app.example/en/fanzone/newsletter_sign_up.php")
                .fadeRouterTransaction()
        )
    }

    override fun openGreatestXv() {
        Navigator.openGreatestXv(activity!!)
    }

    /**
     * Retry only scrolls back to the first row and does not subscribe to the menu use case again.
     */
    override fun retry() {
        view?.findViewById<RecyclerView>(R.id.moreList)
            ?.scrollToPosition(0)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_more, container, false)

    /**
     * menuWithPromosUseCase is the MenuWithPromosUseCase that supplies the menu items.
     */
    override fun createPresenter(): BasePresenter<MoreView> =
        MorePresenter(AppDependencies.menuWithPromosUseCase)

    // The layout has no loading indicator.
    override fun setLoading(loading: Boolean) {
    }

    override fun openMatchData() {
        // A new empty bundle is passed on each call, so the stats screen starts with no arguments.
        router?.pushController(
            StatsMasterController(
                bundle = Bundle()
            ).fadeRouterTransaction()
        )
    }

    override fun openSponsors() {
        router?.pushController(
            WebViewController.fromUrl("https://app.example/sponsors").fadeRouterTransaction()
        )
    }

    override fun openNewsFeatures() {
        router?.pushController(NewsController().fadeRouterTransaction())
    }

    /**
     * The promo body is rendered as HTML rather than loaded as a URL, unlike the newsletter and
     * sponsors pages.
     */
    override fun showArticle(articleBody: String) {
        router?.pushController(
            WebViewController.fromHtml(articleBody).fadeRouterTransaction()
        )
    }

    /**
     * The first call creates the tracker through analyticsLazy.
     */
    private fun getAnalytics(): AnalyticsScreenTracker = analyticsLazy.value

}
