/*
 * Pairs one page of items with its paging details; either may be null.
 */
package com.pl.library.cms.base.model

data class PagedList<Item>(
    val pageInfo: PageInfo?,
    val content: Collection<Item>?
)
