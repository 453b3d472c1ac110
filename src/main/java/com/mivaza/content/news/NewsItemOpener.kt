/*
 * Lets a view open a news item by id, with an optional category.
 */
package com.mivaza.content.news

interface NewsItemOpener {

  fun openNewsItem(id: String, category: String? = null)
}
