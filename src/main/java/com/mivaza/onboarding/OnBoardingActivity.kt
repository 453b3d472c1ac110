/*
 * Hosts the onboarding flow as an activity whose screens are Conductor controllers, shown by one
 * router that onCreate attaches to the layout's container. The OnBoardingNavigator methods turn
 * each request into a router transaction tagged with the controller's class name, or into an
 * outside intent or activity launch. Finishing onboarding goes to the presenter, which holds this
 * activity as its view from onCreate until onDestroy.
 */
package com.mivaza.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.mivaza.core.AppDependencies
import com.mivaza.core.Destination
import com.mivaza.core.extensions.launchActivity
import com.mivaza.onboarding.screens.WelcomeScreen
import com.mivaza.onboarding.screens.login.LoginScreen
import com.mivaza.onboarding.screens.password.PasswordResetScreen
import com.mivaza.onboarding.screens.password.forgot.ForgotPasswordScreen
import com.mivaza.onboarding.screens.terms.TermsScreen

class OnBoardingActivity : AppCompatActivity(), OnBoardingNavigator {
    /**
     * Null until onCreate attaches it, and every use goes through ?., so navigation calls made
     * before then do nothing.
     */
    private var router: Router? = null

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * AppDependencies is read when the activity is constructed, so it must be set up
     * before Android creates this activity.
     */
    private val presenter: OnBoardingPresenter = OnBoardingPresenter(AppDependencies.setDoneUseCase)

    private fun buildPushTransaction(controller: Controller): RouterTransaction {
        // Fade plays both when this screen enters and when it is popped; showWelcome is the only
        // caller that picks this builder.
        return RouterTransaction.with(controller).pushChangeHandler(FadeChangeHandler()).popChangeHandler(FadeChangeHandler()).tag(getTransactionTag(controller))
    }

    private fun getTransactionTag(controller: Controller): String? {
        // Every instance of one screen class gets the same tag, and showController uses that tag
        // to skip a repeat of a screen already held by the router.
        return controller.javaClass.canonicalName
    }

    // Only adds the controller when none with the same tag is known to the router.
    private fun showController(controller: Controller, push: Boolean = false) {
        if (router?.getControllerWithTag(getTransactionTag(controller)!!) == null) {
            // Both branches push onto the back stack, and the flag picks only the animation: for
            // example, showLogin slides in horizontally and slides back out on pop.
            router?.pushController(if (push) {
                buildPushTransaction(controller)
            } else {
                buildReplaceTransaction(controller)
            })
        }
    }

    private fun buildReplaceTransaction(controller: Controller): RouterTransaction {
        return RouterTransaction.with(controller).pushChangeHandler(HorizontalChangeHandler()).popChangeHandler(HorizontalChangeHandler()).tag(getTransactionTag(controller))
    }

    override fun openSupport() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.onboarding_support_url))))
    }

    override fun showWelcome() {
        showController(WelcomeScreen(), true)
    }

    override fun showLogin() {
        showController(LoginScreen())
    }

    override fun showForgotPassword() {
        showController(ForgotPasswordScreen())
    }

    override fun showPasswordReset() {
        showController(PasswordResetScreen())
    }

    override fun showTerms() {
        showController(TermsScreen())
    }

    override fun finishOnBoarding() {
        presenter.setDone()
    }

    override fun showHome() {
        launchActivity(Destination.MainActivityDestination)
    }

    override fun onBackPressed() {
        // handleBack returns false when the router has nothing left to pop, such as when only the
        // root screen remains, and then the activity's default back handling runs.
        if (router?.handleBack() == false) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        // The router restores its back stack from savedInstanceState, so a recreated activity
        // keeps the screens it had.
        router = Conductor.attachRouter(this, findCachedViewById(R.id.controller_container) as ChangeHandlerFrameLayout, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Looks each id up once and reuses the result, but a null result is stored and looked up again
     * on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
