package com.mivaza.core.base

import com.mivaza.common.Failure

/**
 * Basic error handling class
 */
interface ErrorHandler {

    //simple on error definition
    fun onError(error: Failure)

}
