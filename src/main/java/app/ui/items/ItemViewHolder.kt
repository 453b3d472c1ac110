package app.ui.items

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.extensions.LayoutContainer

/**
 * containerView is passed to GroupieViewHolder and also overrides the LayoutContainer property.
 */
class ItemViewHolder(override val containerView: View) : GroupieViewHolder(containerView), LayoutContainer
