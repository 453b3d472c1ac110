/*
 * Streams news lists, optionally narrowed by category, and single news items found by id, with or
 * without a category.
 */
package com.mivaza.data.repository3

import com.mivaza.data.model.NewsEntity
import io.reactivex.Flowable

interface NewsRepository {

    fun getNewsList(category: String? = null): Flowable<Collection<NewsEntity>>

    fun getNewsItem(id: String, category: String?): Flowable<NewsEntity>

    fun getNewsById(id: String): Flowable<NewsEntity>
}
