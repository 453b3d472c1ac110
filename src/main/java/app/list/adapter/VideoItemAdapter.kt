package app.list.adapter

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * A run of video cards inside a [ConcatItemAdapter]. setItems replaces every card at once.
 */
class VideoItemAdapter : Section() {

    fun setItems(items: Collection<Group>) = update(items)
}
