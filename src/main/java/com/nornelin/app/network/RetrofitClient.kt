/*
 * Builds one ApiService on first access to api, using Gson for bodies.
 */
package com.nornelin.app.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Read from the api.base.url system property, else the default; Retrofit rejects a base URL
     * without a trailing slash.
     */
    private val BASE_URL = System.getProperty("api.base.url", "https://prayer-portal.example/api/")

    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
