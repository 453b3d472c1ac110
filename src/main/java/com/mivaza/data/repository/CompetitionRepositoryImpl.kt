/*
 * Provides the MenuDataStore with a fixed, ordered list of ten menu items: eight competition
 * entries, an EmptyEntity after the fourth, and a SponsorEntity at the end. Single.fromCallable
 * builds the list only when a subscriber arrives, and each subscription gets a new list.
 */
package com.mivaza.data.repository

import com.mivaza.core.resources.CompetitionIds
import com.mivaza.core.resources.CompetitionNames
import com.mivaza.repository.MenuDataStore
import com.mivaza.common.Diffable
import com.mivaza.data.model.SponsorEntity
import com.mivaza.model.more.EmptyEntity
import com.mivaza.model.more.MoreEntity
import io.reactivex.Single

internal class CompetitionRepositoryImpl : MenuDataStore {
    /**
     * The same callable object is reused, but each subscription invokes it again and gets its own
     * list.
     */
    override fun get(): Single<Collection<Diffable>> = Single.fromCallable(CompetitionListCallable)

    private object CompetitionListCallable : () -> Collection<Diffable> {
        // listOf keeps the written order even though the declared type is Collection, so consumers
        // see entries one to four, the EmptyEntity, entries five to eight, and then the sponsor
        // built from CompetitionIds.SPONSOR.
        override fun invoke(): Collection<Diffable> = listOf(
            MoreEntity(
                CompetitionIds.FIRST_ENTRY,
                CompetitionNames.FIRST_ENTRY
            ),
            MoreEntity(
                CompetitionIds.SECOND_ENTRY,
                CompetitionNames.SECOND_ENTRY
            ),
            MoreEntity(
                CompetitionIds.THIRD_ENTRY,
                CompetitionNames.THIRD_ENTRY
            ),
            MoreEntity(
                CompetitionIds.FOURTH_ENTRY,
                CompetitionNames.FOURTH_ENTRY
            ),
            EmptyEntity(),
            MoreEntity(
                CompetitionIds.FIFTH_ENTRY,
                CompetitionNames.FIFTH_ENTRY
            ),
            MoreEntity(
                CompetitionIds.SIXTH_ENTRY,
                CompetitionNames.SIXTH_ENTRY
            ),
            MoreEntity(
                CompetitionIds.SEVENTH_ENTRY,
                CompetitionNames.SEVENTH_ENTRY
            ),
            MoreEntity(
                CompetitionIds.EIGHTH_ENTRY,
                CompetitionNames.EIGHTH_ENTRY
            ),
            SponsorEntity(resource = CompetitionIds.SPONSOR)
        )
    }
}
