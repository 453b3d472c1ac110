/*
 * Hosts one Conductor router in a single activity. The router fills the controller container and
 * starts at the home screen. The bottom navigation swaps the router's root to the chosen tab's
 * controller with a fade. Intents, at launch or later, go to the current controller only when it
 * is the home screen. Back presses reach the router before the activity.
 */
package com.mivaza

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mivaza.content.video.VideoListController
import com.mivaza.core.extensions.currentController
import com.mivaza.core.extensions.fadeRouterTransaction
import com.mivaza.fixtures.MatchesController
import com.mivaza.home.HomeController
import com.mivaza.more.MoreController
import com.mivaza.standings.StandingsController

class MainActivity : AppCompatActivity() {

    private var router: Router? = null

    /** Its tabs put their screen at the router's root. */
    var bottomNavigation: BottomNavigationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        router = Conductor.attachRouter(this, findViewById<ChangeHandlerFrameLayout>(R.id.controller_container), savedInstanceState)
        // A restored router already holds its saved back stack, so the home root is set only on
        // first creation.
        if (router?.hasRootController() == false) {
            router?.setRoot(HomeController(null).fadeRouterTransaction())
        }
        bottomNavigation = findViewById(R.id.bottomNavigation)
        // Each selection builds a fresh controller and makes it the new root, dropping whatever
        // was stacked on the previous tab; unknown item ids fall back to home, and returning true
        // marks the item as selected.
        bottomNavigation?.setOnNavigationItemSelectedListener { item ->
            val tab = when (item.itemId) {
                R.id.matches -> MatchesController(Bundle())
                R.id.videos -> VideoListController()
                R.id.standings -> StandingsController(Bundle())
                R.id.more -> MoreController(Bundle())
                else -> HomeController(null)
            }
            router?.setRoot(tab.fadeRouterTransaction())
            true
        }
        // A deep link that started the activity (LaunchActivity forwards it) goes the way of
        // onNewIntent, once the tabs can be selected; a recreated activity does not repeat it.
        if (savedInstanceState == null) {
            (router?.currentController() as? HomeController)?.handleIntent(intent)
        }
    }

    /**
     * Intents arriving while a controller other than home is current are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        (router?.currentController() as? HomeController)?.handleIntent(intent)
    }

    /**
     * The activity default runs only when the router has nothing left to pop.
     */
    override fun onBackPressed() {
        if (router?.handleBack() == false) {
            super.onBackPressed()
        }
    }

}
