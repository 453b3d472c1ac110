/*
 * Paging details for one page of results; every field may be null.
 */
package com.pl.library.cms.base.model

data class PageInfo(
    val page: Int?,
    val numPages: Int?,
    val pageSize: Int?,
    val numEntries: Int?
)
