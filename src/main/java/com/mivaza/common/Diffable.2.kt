package com.mivaza.common

/**
 * Lets list items be compared by identity (isSameItem) and by content (hasSameContent).
 */
interface Diffable {
  fun isSameItem(other: Diffable): Boolean

  fun getItemId(): Int

  fun hasSameContent(other: Diffable): Boolean
}
