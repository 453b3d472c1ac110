package app.list.adapter

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Shows the items of the added adapters one after the other, in the order they were added.
 */
class ConcatItemAdapter<VH : GroupieViewHolder> : GroupAdapter<VH>() {

    fun addAdapter(adapter: Group) = add(adapter)
}
