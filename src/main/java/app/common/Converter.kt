package app.common

/**
 * Maps a From to a To.
 */
abstract class Converter<From, To> {
    abstract fun mapFrom(from: From): To
}
