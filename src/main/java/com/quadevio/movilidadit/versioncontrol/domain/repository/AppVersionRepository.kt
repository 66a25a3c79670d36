/*
 * Declares a synchronous contract that takes an app id, a token and a Context and returns an
 * AppVersionResponse directly.
 */
package com.quadevio.movilidadit.versioncontrol.domain.repository

import android.content.Context

import com.quadevio.movilidadit.versioncontrol.data.response.AppVersionResponse

interface AppVersionRepository {
    fun getAppVersionADFS(idApp: String , token: String , context: Context):
            AppVersionResponse
}
