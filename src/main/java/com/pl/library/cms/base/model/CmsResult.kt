package com.pl.library.cms.base.model

/**
 * Result type with success and error states.
 */
sealed class CmsResult<out T> {

    /**
     * Success state holding the result data
     */
    data class Success<T>(val data: T): CmsResult<T>()

    /**
     * Error state holding the cause
     */
    data class Error(val exception: Throwable): CmsResult<Nothing>()

}
