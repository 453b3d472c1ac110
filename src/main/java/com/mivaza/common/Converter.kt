package com.mivaza.common

/**
 * Maps a From to a To.
 */
abstract class Converter<From, To> {
    abstract fun map(from: From): To
}
