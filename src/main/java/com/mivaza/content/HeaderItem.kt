/*
 * A list row that holds only a title; identity, content, equality and hash all depend on that
 * title alone.
 */
package com.mivaza.content

import com.mivaza.common.Diffable

open class HeaderItem(val title: String) : Diffable {

  override fun isSameItem(item: Diffable?) = item is HeaderItem && item.title == title

  override fun hasSameContent(item: Diffable?) = item is HeaderItem && item.title == title

  override fun getItemId() = 1000

  override fun equals(other: Any?): Boolean {
    if (other is HeaderItem) {
      return isSameItem(other)
          && hasSameContent(other)
    }
    return false
  }

  /**
   * Hashes only the title, consistent with equals, which compares nothing else.
   */
  override fun hashCode() = title.hashCode()
}
