package app.ui.items

import android.view.View
import c.g.a.e_2

/**
 * Both constructors call straight through to e_2, and the id is forwarded unchanged.
 */
abstract class BaseItemAdapter : e_2<ItemViewHolder> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun g(itemView: View): ItemViewHolder = ItemViewHolder(itemView)
}
