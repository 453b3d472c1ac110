package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.app.player.PlayerProfileEntity
import com.mivaza.data.repository3.SquadRepository
import io.reactivex.Single

/**
 * Loads all squads from [SquadRepository], flattens them and then retrieves the first player with the requested [playerId].
 * The load is single shot.
 *
 */
class GetPlayerUseCase(
    private val squadsRepository: SquadRepository,
    transformer: RxTransformer<PlayerProfileEntity>
) : TransformerWrapper<PlayerProfileEntity>(transformer) {

    /**
     * Only the first player whose id matches is returned. If none matches, the mapper yields null,
     * which RxJava 2 turns into a NullPointerException error.
     */
    fun getPlayerById(playerId: String): Single<PlayerProfileEntity> =
        squadsRepository
            .squads
            .map { squads -> squads.values.flatten().find { it.id == playerId }!! }
            .firstOrError()
            .compose(transformer)

}
