// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/view_video_card.xml (the .view variant, on any View that holds that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.view_video_card.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivaza.R

val View.videoCardLayout: LinearLayout
    get() = findViewById(R.id.videoCardLayout)

val View.videoThumbnail: ImageView
    get() = findViewById(R.id.videoThumbnail)

val View.video_title: TextView
    get() = findViewById(R.id.video_title)

val View.duration: TextView
    get() = findViewById(R.id.duration)
