/*
 * Factory helpers returning unstarted ObjectAnimators that fade a view's alpha or scale one axis
 * between zero and full size; callers set duration and start them.
 */
package com.mivaza.core.extensions

import android.animation.ObjectAnimator
import android.view.View

//fading
fun fadeIn(view: View): ObjectAnimator {
    return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
}

fun fadeOut(view: View): ObjectAnimator {
    return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
}


//scaling
fun scaleXIn(view: View): ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
fun scaleYIn(view: View): ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
fun scaleXOut(view: View): ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
fun scaleYOut(view: View): ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
