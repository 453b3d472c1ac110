/*
 * Logs each Throwable via Timber, then wraps it in a Failure subtype picked by its exception
 * class.
 */
package com.mivaza.core.base

import com.mivaza.common.Converter
import com.mivaza.common.Failure
import java.net.SocketTimeoutException
import java.net.UnknownHostException

//convert Throwable to Failure sub classes
class ErrorMapper : Converter<Throwable, Failure>() {

    override fun map(from: Throwable): Failure {
        //log the error
        timber.log.Timber.e(from)

        // Unknown host gives ThrowableFailure, socket timeout gives NetworkFailure, and any other
        // type gives UnknownFailure.
        return when (from) {
            is UnknownHostException -> Failure.ThrowableFailure(from)
            is SocketTimeoutException -> Failure.NetworkFailure(from)
            else -> Failure.UnknownFailure(from)
        }
    }

}
