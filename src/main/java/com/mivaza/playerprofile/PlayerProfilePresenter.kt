/*
 * Loads the profile for one player id and passes loading state, the player, or an error flag to
 * the attached view. Each call to setRefreshing builds a new request and registers its observer
 * with the base presenter.
 */
package com.mivaza.playerprofile

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingSingleObserver
import com.mivaza.app.player.PlayerProfileEntity
import com.mivaza.data.usecase.GetPlayerUseCase

class PlayerProfilePresenter(
    private val playerId: String,
    private val getPlayerProfileUseCase: GetPlayerUseCase
) : BasePresenter<PlayerProfileView>() {

    override fun setRefreshing(refreshing: Boolean) {
        // The loading indicator is turned on only once the request is subscribed, not when it is
        // built.
        val profileSingle = getPlayerProfileUseCase.getPlayerById(playerId)
            .doOnSubscribe { view?.setLoading(true) }

        val observer = object : LoggingSingleObserver<PlayerProfileEntity>() {
            override fun onSuccess(entity: PlayerProfileEntity) {
                // Every view call goes through view?, so a result that arrives with no view
                // attached is dropped.
                view?.setLoading(false)
                view?.showPlayer(entity)
            }

            override fun onError(e: Throwable) {
                view?.setLoading(false)
                view?.showErrorSnackbar(true)
            }
        }

        profileSingle.subscribeWith(observer)
        // The observer itself is the disposable handed to the base presenter.
        addDisposable(observer)
    }
}
