package com.mivaza.data.repository3

import com.mivaza.data.model.NewsEntity
import e.a.g_2

interface NewsRepository {

    /**
     * Overrides cannot redeclare this null default; Kotlin always applies the interface's.
     */
    fun getNewsList(category: String? = null): g_2<Collection<NewsEntity>>

    fun getNewsItem(category: String, id: String): g_2<NewsEntity>

    fun getNewsById(id: String): g_2<NewsEntity>
}
