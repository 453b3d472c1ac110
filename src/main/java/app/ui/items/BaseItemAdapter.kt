package app.ui.items

import android.view.View
import com.xwray.groupie.Item

/**
 * Both constructors call straight through to Item, and the id is forwarded unchanged.
 */
abstract class BaseItemAdapter : Item<ItemViewHolder> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View): ItemViewHolder = ItemViewHolder(itemView)
}
