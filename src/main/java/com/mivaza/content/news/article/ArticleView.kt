package com.mivaza.content.news.article

import com.mivaza.core.LoadingView
import com.mivaza.data.model.NewsEntity

/**
 * Base interface defining methods for the News Article view.
 */
interface ArticleView : LoadingView {

  /**
   * Called with each loaded article and again when a cached article is redrawn.
   */
  fun showArticle(item: NewsEntity)
}
