/*
 * A read-only delegate that runs its initializer on the first getValue and returns the stored
 * result afterwards.
 */
package com.pl.library.bottomnavigation

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyProperty<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    /**
     * The marker stands for the unset state, so a null result is cached too and is not recomputed.
     */
    private var value: Any? = UninitializedValue

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == UninitializedValue) value = initializer(thisRef, property)

        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    // Marks a value that has not been computed yet
    private object UninitializedValue
}
