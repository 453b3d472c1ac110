package com.mivaza.data.repository3

import io.reactivex.Completable

interface AuthRepository {

    fun logOut(): Completable

    fun logIn(token: String): Completable

    fun refreshToken(token: String): Completable

    /**
     * The empty companion lets extension members be declared as AuthRepository.name.
     */
    companion object
}
