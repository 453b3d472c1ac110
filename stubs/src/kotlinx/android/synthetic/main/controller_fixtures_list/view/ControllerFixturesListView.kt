// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/controller_fixtures_list.xml (the .view variant, on any View that holds that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.controller_fixtures_list.view

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.R
import com.mivaza.utils.EndlessRecyclerView

val View.recycler: EndlessRecyclerView
    get() = findViewById(R.id.recycler)

val View.swipeRefresh: SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefresh)
