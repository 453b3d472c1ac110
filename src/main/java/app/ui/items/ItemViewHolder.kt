package app.ui.items

import android.view.View
import c.g.a.j_2
import h.a.a.a_2

/**
 * containerView is passed to j_2 and also overrides the a_2 property.
 */
class ItemViewHolder(override val containerView: View) : j_2(containerView), a_2
