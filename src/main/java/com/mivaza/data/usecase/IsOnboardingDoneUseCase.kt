/*
 * Exposes whether onboarding is finished as an Observable of Booleans from the settings
 * repository, with the injected transformer applied.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.repository3.SettingsRepository
import io.reactivex.Observable

/**
 * Provides access to onboarding state using [SettingsRepository].
 *
 */
class IsOnboardingDoneUseCase(
    private val repository: SettingsRepository,
    transformer: RxTransformer<Boolean>
) : TransformerWrapper<Boolean>(transformer) {

    /**
     * Apart from the transformer, the repository stream is returned as is, so callers see every
     * value it emits, not only the first.
     */
    fun isOnboardingDone(): Observable<Boolean> =
        repository
            .isDoneWithOnBoarding()
            .compose(transformer)
}
