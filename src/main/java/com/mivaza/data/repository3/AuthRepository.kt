package com.mivaza.data.repository3

import e.a.b_2

interface AuthRepository {

    fun logOut(): b_2

    fun logIn(token: String): b_2

    fun refreshToken(token: String): b_2

    /**
     * The empty companion lets extension members be declared as AuthRepository.name.
     */
    companion object
}
