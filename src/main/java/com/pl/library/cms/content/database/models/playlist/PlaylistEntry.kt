/*
 * Describes one playlist item, which may wrap a Content in response.
 */
package com.pl.library.cms.content.database.models.playlist

import com.pl.library.cms.content.database.models.Content

/**
 * id defaults to -1L and createdIndex to 0.
 */
data class PlaylistEntry(
    var id: Long = -1L,
    var type: String? = null,
    var response: Content? = null,
    var createdIndex: Long = 0,
    var cmsPath: String = ""
)
