package com.mivaza.repository

import com.mivaza.data.model.TeamRes
import com.mivaza.model.capture.FanItem
import io.reactivex.Single

interface ForumRepository {
    fun get(): Single<Collection<FanItem>>

    fun getForum(forumId: String) : Single<TeamRes>

    /**
     * A fixed General entry that needs no repository call to obtain.
     */
    companion object {
        val generalForum = FanItem.GeneralFan(
                "-1",
                "General",
                "GeneralFan"
        )
    }
}
