/*
 * Holds a value that may be null; hasValue is false for empty() and also for of(null) when Type is
 * nullable.
 */
package com.pl.library.cms.base.model

class Optional<Type> (
    val value: Type? = null
) {

    fun hasValue(): Boolean {
        return value != null
    }

    companion object {

        fun <Type> empty(): Optional<Type> {
            return Optional()
        }

        fun <Type> of(value: Type): Optional<Type> {
            return Optional(value)
        }

    }

}
