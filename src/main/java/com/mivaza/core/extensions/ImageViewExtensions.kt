/*
 * Glide helpers for loading images into an ImageView and setting or clearing its tint; the URL
 * variants append the requested width and height as query parameters and do nothing when the URL
 * is null.
 */
package com.mivaza.core.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.request.RequestOptions
import com.mivaza.core.GlideApp

fun ImageView.load(resId: Int) {
    GlideApp.with(this)
            .load(resId)
            .into(this)
}


fun ImageView.loadWithMeasurements(
        url: String?,
        options: RequestOptions = RequestOptions(),
        width: Int = 48.dpToPx(),
        height: Int = 48.dpToPx()
) {
    // A null URL starts no request and leaves the current image; with the defaults at density 2.0
    // the request is url?width=96&height=96.
    url?.let {
        GlideApp.with(this)
                .load(
                        "$url?width=$width&height=$height"
                )
                .apply(
                        options
                )

                .into(this)
    }
}

/**
 * Default width and height are the view's current laid-out size, which is zero before the view has
 * been measured.
 */
fun ImageView.loadCircularWithHeightWidth(
        url: String?,
        placeholderRes: Int,
        options: RequestOptions = RequestOptions.circleCropTransform(),
        width: Int = this.width,
        height: Int = this.height
) {
    url?.let {
        GlideApp.with(this)
                .load(
                        "$url?width=$width&height=$height"
                )
                .apply(
                        options
                )
                .placeholder(placeholderRes)
                .into(this)
    }
}

/**
 * Clears the tint list so the drawable shows its own colours.
 */
fun ImageView.removeTint() {
    ImageViewCompat.setImageTintList(this, null)
}

/**
 * Resolves the colour resource against the view's context and applies it as a single-state tint.
 */
fun ImageView.setTint(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}
