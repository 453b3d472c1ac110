package support.interpolator.view.animation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Starts and ends slowly, as a card does when it is flipped over.
 */
class FlipInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float = ((1 - cos(input * PI)) / 2).toFloat()
}
