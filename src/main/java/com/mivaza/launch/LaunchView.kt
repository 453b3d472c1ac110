/*
 * Callbacks the launch presenter uses to pick the first screen.
 */
package com.mivaza.launch

interface LaunchView {
  fun showHome()

  fun showOnboarding()
}
