/*
 * Glide bitmap transformation that paints the source through a shader into one inset rounded
 * rectangle. Equals, hashCode and the disk cache key are all derived from radius and margin, so
 * Glide treats transformations with the same settings as interchangeable for caching.
 */
package com.mivaza.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds all four corners of a bitmap by radius pixels, drawn inset by margin pixels. The context
 * is taken for the caller's form and not needed by Glide 4.
 */
class RoundedCornersTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Int,
    private val margin: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source size and ignores outWidth and outHeight; ARGB_8888 with
        // alpha lets the corners and the margin stay transparent.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint()
        paint.isAntiAlias = true
        // The shader maps each source pixel to the same canvas position, so the rect only cuts out
        // the inset area.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Example: with a 200x100 source and margin 10, the drawn rect runs from (10,10) to
        // (190,90).
        val right = (width - margin).toFloat()
        val bottom = (height - margin).toFloat()
        Canvas(bitmap).drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), right, bottom),
            radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin

    /**
     * Example: radius 8 and margin 2 add 80000 + 200 to the ID's hash.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 100

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must change with radius and margin, or bitmaps cached under other settings would
        // be reused.
        messageDigest.update((ID + radius + margin).toByteArray(Key.CHARSET))
    }

    private companion object {
        const val ID = "com.mivaza.utils.RoundedCornersTransformation"
    }
}
