/*
 * Adapts a plain lambda into an OkHttp Interceptor by handing each chain to it.
 */
package com.mivaza.network

import okhttp3.Interceptor
import okhttp3.Response

class FunctionInterceptor(private val handler: (Interceptor.Chain) -> Response) : Interceptor {

    override fun intercept(chain: Interceptor.Chain) = handler(chain)
}
