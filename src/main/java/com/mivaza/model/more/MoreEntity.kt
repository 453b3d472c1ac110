/*
 * Diffable icon-and-title entry: items match by title alone; content matches when the
 * icon-and-title hashes agree.
 */
package com.mivaza.model.more

import com.mivaza.common.Diffable

data class MoreEntity(
  val icon: Int,
  val title: Int
) : Diffable {
  val key = title
  override fun isSameItem(other: Diffable?): Boolean {
    return other is MoreEntity && other.key == this.key
  }

  override fun getItemId(): Int {
    return 3000
  }

  override fun hasSameContent(other: Diffable?): Boolean {
    // key is declared in the body, so the generated hashCode covers only icon and title.
    return other is MoreEntity && other.hashCode() == this.hashCode()
  }
}
