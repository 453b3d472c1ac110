/*
 * Single-method listener that receives one result value of type T.
 */
package com.mivaza.core.di

interface Callback<T> {
    fun onResult(result: T)
}
