/*
 * Stores the onboarding flag, the favourite team name, the personal details and the opt-in ids in
 * shared preferences through RxSharedPreferences. getPreferences reads all of them back
 * synchronously and combines them into a DataCaptureEntity. Each write is wrapped in
 * Completable.fromCallable and runs only when the Completable is subscribed to. Personal details
 * are stored as one Gson JSON string and opt-ins as a set of ids. Values saved earlier are read
 * back in these shapes.
 */
package com.mivaza.data.repository

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.mivaza.repository.UserRepository
import com.mivaza.mapping.PreferencesMapper
import com.mivaza.model.capture.DataCaptureEntity
import com.mivaza.model.capture.FanItem
import com.mivaza.model.capture.OptInEntity
import com.mivaza.model.capture.PersonalDetailsEntity
import io.reactivex.Completable
import io.reactivex.Observable

internal class UserPreferencesStore(
    private val gson: Gson,
    private val rxSharedPreferences: RxSharedPreferences,
    private val dataCapturedEntityMapper: PreferencesMapper
) : UserRepository {
    /**
     * Emits false until setOnboardingDone() has run once, then true.
     */
    override fun observeOnboardingDone(): Observable<Boolean> =
        rxSharedPreferences.getBoolean(KEY_DONE_WITH_ON_BOARDING, false).asObservable()

    override fun setOnboardingDone(): Completable = Completable.fromCallable {
        rxSharedPreferences.getBoolean(KEY_DONE_WITH_ON_BOARDING).set(true)
    }

    /**
     * Emits the stored favourite team name that saveFavouriteTeam writes, not a separate id.
     */
    override fun observeFavouriteTeam(): Observable<String> =
        rxSharedPreferences.getString(KEY_FAVOURITE_TEAM).asObservable()

    override fun saveProfile(detailsEntity: PersonalDetailsEntity): Completable = Completable.fromCallable {
        rxSharedPreferences.getString(KEY_PERSONAL_DETAILS).set(
            gson.toJson(detailsEntity)
        )
    }

    override fun saveOptIns(opts: List<OptInEntity>): Completable = Completable.fromCallable {
        val preference = rxSharedPreferences.getStringSet(KEY_OPT_INS)
        // Replaces the whole set rather than adding to it, so passing an empty list clears every
        // stored opt-in.
        preference.set(opts.map { it.id }.toSet())
    }

    override fun saveFavouriteTeam(entity: FanItem) = Completable.fromCallable {
        val preference = rxSharedPreferences.getString(KEY_FAVOURITE_TEAM)
        preference.set(entity.name)
    }

    override fun getPreferences(): DataCaptureEntity {
        // Declared nullable because Gson's fromJson can return null, and that null is passed
        // unchanged to toPreferences.
        val personalDetails: PersonalDetailsEntity? =
            gson.fromJson<PersonalDetailsEntity>(
                rxSharedPreferences.getString(
                    KEY_PERSONAL_DETAILS
                ).get(),
                PersonalDetailsEntity::class.java
            )

        // Uses "General" only when nothing has been saved under this key. observeFavouriteTeam
        // reads the same key without this default, so before the first save the two can report
        // different values.
        val favouriteTeam = rxSharedPreferences.getString(
            KEY_FAVOURITE_TEAM,
            "General"
        ).get()
        // A set keeps no order, so the opt-in ids reach the mapper in no fixed sequence. Duplicate
        // ids were already collapsed when they were saved.
        val optIns = rxSharedPreferences.getStringSet(KEY_OPT_INS).get().toList()
        return dataCapturedEntityMapper.toPreferences(
            personalDetails,
            favouriteTeam,
            optIns
        )
    }

    /**
     * These strings are the keys kept in storage, so renaming one leaves values saved under the
     * old key unread.
     */
    private companion object {
        const val KEY_DONE_WITH_ON_BOARDING = "KEY_DONE_WITH_ON_BOARDING"
        const val KEY_FAVOURITE_TEAM = "KEY_FAVOURITE_TEAM"
        const val KEY_PERSONAL_DETAILS = "KEY_PERSONAL_DETAILS"
        const val KEY_OPT_INS = "KEY_OPT_INS"
    }
}
