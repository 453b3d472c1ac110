package app.common

/**
 * Generic over a source type From and a target type To; declares no members.
 */
abstract class Converter<From, To> {
}
