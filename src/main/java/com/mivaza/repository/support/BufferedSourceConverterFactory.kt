/*
 * Lets Retrofit return a raw okio BufferedSource for a response body. For any other return type
 * the factory returns null, so Retrofit moves on to its next registered converter.
 */
package com.mivaza.repository.support

import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class BufferedSourceConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit):
            Converter<ResponseBody, *>? =
        when (type) {
            BufferedSource::class.java -> BufferedSourceConverter
            else -> null
        }

    private object BufferedSourceConverter : Converter<ResponseBody, BufferedSource> {
        /**
         * Returns the body's own stream without reading it, so the bytes are consumed later by
         * whoever receives the source.
         */
        override fun convert(body: ResponseBody): BufferedSource = body.source()
    }
}
