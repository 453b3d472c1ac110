// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/controller_stats_list_master.xml (the .view variant, on any View that holds that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.controller_stats_list_master.view

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mivaza.R

val View.pager: ViewPager
    get() = findViewById(R.id.pager)

val View.tabs: TabLayout
    get() = findViewById(R.id.tabs)

val View.image: ImageView
    get() = findViewById(R.id.image)
