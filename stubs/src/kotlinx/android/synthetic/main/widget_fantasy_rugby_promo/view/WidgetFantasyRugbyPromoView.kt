// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/widget_fantasy_rugby_promo.xml (the .view variant, on any View that holds that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.widget_fantasy_rugby_promo.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivaza.R

val View.fantasy_background: ImageView
    get() = findViewById(R.id.fantasy_background)

val View.fantasyLayout: ConstraintLayout
    get() = findViewById(R.id.fantasyLayout)

val View.fantasyImage: ImageView
    get() = findViewById(R.id.fantasyImage)

val View.btnFantasy: Button
    get() = findViewById(R.id.btnFantasy)
