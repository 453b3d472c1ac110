package com.mivaza.content.news

import com.mivaza.content.ContentView

/**
 * Base interface defining methods for the News list view.
 */
interface NewsListView : ContentView, NewsItemOpener
