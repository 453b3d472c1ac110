/*
 * Entry screen that forwards a "deeplink" extra to whatever activity can view it; when there is no
 * link or nothing resolves it, LaunchPresenter picks the first screen and calls showHome or
 * showOnboarding back through LaunchView.
 */
package com.mivaza.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mivaza.core.AppDependencies
import com.mivaza.core.Destination
import com.mivaza.core.extensions.launchActivity

class LaunchActivity : AppCompatActivity(), LaunchView {
  private val presenter: LaunchPresenter = LaunchPresenter(
      AppDependencies.subscribeGeneralUseCase,
      AppDependencies.isOnboardingDoneUseCase
  )

  override fun showHome() {
    launchActivity(Destination.MainActivityDestination)
  }

  override fun showOnboarding() {
    launchActivity(Destination.OnBoardingDestination)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val deepLink = intent.getStringExtra("deeplink")
    val deeplinkIntent = deepLink?.let {
      Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
        // Clearing the task drops this launcher from the back stack, so Back from the linked
        // screen does not return here.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }
    }

    // The presenter is only attached when the link cannot be opened.
    if (deeplinkIntent?.resolveActivity(packageManager) != null) {
      startActivity(deeplinkIntent)
    } else {
      presenter.attachView(this)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }
}
