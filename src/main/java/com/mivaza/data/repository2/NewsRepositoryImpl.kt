/*
 * Supplies news articles as Flowables built on StoreCache. getNewsList fetches and caches one
 * category's article list per locale, and getNewsItem picks one article by id out of that list.
 * getNewsById fetches a single article under its own cache key. Both fetches subscribe on the io
 * scheduler and map through ArticleMapper. Only the list path turns errors into an empty list.
 */
package com.mivaza.data.repository2

import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.ArticleMapper
import com.mivaza.data.mapper.util.LanguageUtils
import com.mivaza.network.NetworkModule
import com.mivaza.model.NewsPostsResult
import com.mivaza.model.SoticNewsResult
import com.mivaza.repository.support.LocalizedIds
import com.mivaza.repository.support.StoreCache
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.repository3.NewsRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class NewsRepositoryImpl(
    private val storeManager: StoreCache,
    private val newsEntityMapper: ArticleMapper
) : NewsRepository {


    /**
     * Turns any error of the list stream into an empty list, so subscribers of getNewsList see no
     * news instead of an error. The companion holds one shared instance.
     */
    class EmptyNewsOnError : Function<Throwable, Collection<NewsEntity>> {

        override fun apply(t: Throwable) = emptyList<NewsEntity>()
        companion object { val emptyOnError = EmptyNewsOnError() }
    }

    class NewsListType : TypeToken<List<SoticNewsResult>>()

    override fun getNewsList(newsCategory: String?): Flowable<Collection<NewsEntity>> {

        /**
         * A null category falls back to LocalizedIds.getTableId(). Locale and category both go
         * into the key, so one category read under two locales uses two cache entries.
         */
        val localisedCategory = newsCategory ?: LocalizedIds.getTableId()
        val locale = LanguageUtils.getLocalisedLanguage()
        val key = storeManager.join("News", locale, localisedCategory)

        /**
         * onErrorReturn comes after map, so it catches mapper failures as well as fetch errors.
         */
        return storeManager.fetchCached<List<SoticNewsResult>>(
            key = com.nytimes.android.external.store3.base.impl.BarCode("KEY_SIX_NATIONS", key),
            source = NetworkModule.feedService.getAppCategories(locale, localisedCategory),
            sourceType = NewsListType().type,
            freshness = 60)

            .subscribeOn(Schedulers.io())
            .map(newsEntityMapper::toArticles)
            .onErrorReturn(EmptyNewsOnError.emptyOnError)
    }

    override fun getNewsItem(id: String, newsCategory: String?): Flowable<NewsEntity> {
        // Reuses the whole list stream, including its key and its empty-on-error fallback. If no
        // article has this id, NewsItemFinder throws NoSuchElementException and the stream fails.
        // That also happens after a failed fetch, because the list is then empty.
        return getNewsList(newsCategory)
            .map(NewsItemFinder(id))
    }



    class NewsItemType : TypeToken<NewsPostsResult>()

    override fun getNewsById(newsId: String): Flowable<NewsEntity> {
        val key = storeManager.join("News", newsId)
        /**
         * The key holds the article id alone, with no locale. Unlike getNewsList, there is no
         * error fallback, so failures reach the subscriber.
         */
        return storeManager.fetchCached<NewsPostsResult>(
            key = com.nytimes.android.external.store3.base.impl.BarCode("KEY_SIX_NATIONS", key),
            source = NetworkModule.feedService.getArticle(newsId),
            sourceType = NewsItemType().type,
            freshness = 60)
            .subscribeOn(Schedulers.io())
            .map(newsEntityMapper::toArticle)
    }

    class NewsItemFinder(private val id: String) : Function<Collection<NewsEntity>, NewsEntity> {
        override fun apply(newsEntityCollection: Collection<NewsEntity>): NewsEntity {
            // first throws rather than returning null when nothing matches.
            return newsEntityCollection.first {
                id == it.id
            }
        }
    }



}
