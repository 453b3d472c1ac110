package com.mivaza.greatestxv.share.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Turns a laid-out view into a PNG in the cache and a chooser intent that sends it. The file is
 * handed out through the app's FileProvider (res/xml/greatestxv_share_paths.xml).
 */
class ImageSharer @Inject constructor(private val context: Context) {

    /**
     * The view is drawn at once, on the calling (main) thread; the file is written when the Single
     * is subscribed.
     */
    fun share(layout: ConstraintLayout): Single<Intent> {
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(bitmap))

        return Single.fromCallable {
            val directory = File(context.cacheDir, DIRECTORY).apply { mkdirs() }
            val file = File(directory, FILE_NAME)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            val uri = FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
            val send = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Intent.createChooser(send, null)
        }
    }

    private companion object {
        const val DIRECTORY = "greatestxv"
        const val FILE_NAME = "greatest_xv.png"
        const val AUTHORITY_SUFFIX = ".greatestxv.fileprovider"
    }
}
