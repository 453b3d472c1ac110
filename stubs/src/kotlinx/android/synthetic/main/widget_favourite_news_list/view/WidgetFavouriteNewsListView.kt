// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/widget_favourite_news_list.xml (the .view variant, on any View that holds that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.widget_favourite_news_list.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.mivaza.R

val View.txtTitle: TextView
    get() = findViewById(R.id.txtTitle)

val View.imgStar: ImageView
    get() = findViewById(R.id.imgStar)

val View.btnViewMore: Button
    get() = findViewById(R.id.btnViewMore)

val View.imgTeamLogo: ImageView
    get() = findViewById(R.id.imgTeamLogo)

val View.txtTeamHeader: TextView
    get() = findViewById(R.id.txtTeamHeader)

val View.txtTeamMoreInfo: TextView
    get() = findViewById(R.id.txtTeamMoreInfo)
