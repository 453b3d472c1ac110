// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/view_fixture_item.xml (the .view variant, on any View that holds that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.view_fixture_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.mivaza.R

val View.card: CardView
    get() = findViewById(R.id.card)

val View.state: TextView
    get() = findViewById(R.id.state)

val View.shadow: View
    get() = findViewById(R.id.shadow)

val View.homeScore: TextView
    get() = findViewById(R.id.homeScore)

val View.awayScore: TextView
    get() = findViewById(R.id.awayScore)

val View.timestamp: TextView
    get() = findViewById(R.id.timestamp)

val View.halftime: TextView
    get() = findViewById(R.id.halftime)

val View.homeName: TextView
    get() = findViewById(R.id.homeName)

val View.awayName: TextView
    get() = findViewById(R.id.awayName)

val View.venue: TextView
    get() = findViewById(R.id.venue)

val View.homeColor: View
    get() = findViewById(R.id.homeColor)

val View.awayColor: View
    get() = findViewById(R.id.awayColor)

val View.homeLogo: ImageView
    get() = findViewById(R.id.homeLogo)

val View.awayLogo: ImageView
    get() = findViewById(R.id.awayLogo)
