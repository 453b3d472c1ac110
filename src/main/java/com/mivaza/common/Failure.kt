/*
 * Sealed failure kinds, each built from a throwable that the base class takes but does not keep.
 */
package com.mivaza.common

sealed class Failure(throwable: Throwable) {
    class ThrowableFailure(throwable: Throwable) : Failure(throwable)
    class NetworkFailure(throwable: Throwable) : Failure(throwable)
    class UnknownFailure(throwable: Throwable) : Failure(throwable)
}
