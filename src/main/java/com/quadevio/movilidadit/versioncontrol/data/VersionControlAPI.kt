/*
 * Declares the Retrofit service for the version check: a single POST that carries an Authorization
 * header and an AppVersionRequest body and returns an AppVersionResponse.
 */
package com.quadevio.movilidadit.versioncontrol.data

import com.quadevio.movilidadit.versioncontrol.data.request.AppVersionRequest
import com.quadevio.movilidadit.versioncontrol.data.response.AppVersionResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface VersionControlAPI {
    @POST("/KRONOS/APP/getappversion")
    fun getAppVersion(@Header("Authorization") auth: String,
                                   @Body request: AppVersionRequest): Call<AppVersionResponse>
}
