/*
 * Callback contract for components that can re-run a failed operation.
 */
package com.mivaza.core.callback

interface Retryable {
    fun retry()
}
