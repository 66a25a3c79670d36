/*
 * Declares the entry contract (application, id, Environment, optional OkHttp Interceptor, font
 * lookup by QuadevioFontWeigth); getInstance returns a fresh QuadevioBuild implementing it.
 */
package com.beldenor.library2.core

import android.app.Application
import android.graphics.Typeface
import okhttp3.Interceptor

interface Quadevio {
    val application : Application
    val applicationId : String
    val environment : Environment
    val interceptor : Interceptor?
    fun addInterceptor(interceptor: Interceptor) : Quadevio
    fun getQuadevioTypeface(quadevioFontWeigth: QuadevioFontWeigth) : Typeface?

    companion object {
        // Builds a new QuadevioBuild on every call; nothing is cached.
        fun getInstance(application: Application, applicationId: String, environment: Environment): Quadevio {
            return QuadevioBuild(application, applicationId, environment)
        }
    }

}
