/*
 * Builds a default Gson and wraps it in a Retrofit converter factory for JSON bodies.
 */
package app.data.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class ConverterModule {

    fun createGson(): Gson = GsonBuilder()
        .create()

    fun createConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
}
