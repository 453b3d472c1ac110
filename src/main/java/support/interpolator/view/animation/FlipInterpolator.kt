package support.interpolator.view.animation

import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Starts and ends slowly, as a card does when it is flipped over.
 */
class FlipInterpolator : AccelerateDecelerateInterpolator()
