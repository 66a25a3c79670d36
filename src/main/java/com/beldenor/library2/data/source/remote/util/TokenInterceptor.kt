/*
 * OkHttp interceptor that adds a Bearer Authorization header and a JSON Content-Type header to
 * every request passing through it.
 */
package com.beldenor.library2.data.source.remote.util

import com.beldenor.library2.data.source.local.preferences.EPreferences

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val preferences: EPreferences): Interceptor{
    companion object {
        const val HEADER_TOKEN_KEY: String = "Authorization"
        const val HEADER_CONTENT_TYPE_KEY: String = "Content-Type"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The token is read from preferences on each request, so a refreshed token applies to the
        // next call. Because add appends, a header of the same name already on the request is kept
        // alongside.
        val headers = request.headers().newBuilder()
                .add(HEADER_TOKEN_KEY, "Bearer ${preferences.accessToken}")
                .add(HEADER_CONTENT_TYPE_KEY, "application/json")
                .build()
        // Only the headers are replaced, so the method, URL and body go on unchanged.
        return chain.proceed(request.newBuilder().headers(headers).build())
    }
}
