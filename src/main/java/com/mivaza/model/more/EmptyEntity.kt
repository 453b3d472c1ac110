/*
 * Diffable placeholder that never matches anything, itself included, and always reports item id 1.
 */
package com.mivaza.model.more

import com.mivaza.common.Diffable

class EmptyEntity : Diffable {
  override fun isSameItem(other: Diffable?): Boolean {
    return false
  }

  override fun getItemId(): Int {
   return 1
  }

  override fun hasSameContent(other: Diffable?): Boolean {
    return false
  }

}
