/*
 * Talks to the remote API for the app version lookup and push-device registration, implementing
 * EAppRepository on top of BaseRepository's call helpers. Each method builds a fresh API client,
 * wraps the stored credentials or the device id into a request and executes it synchronously. It
 * then checks the first entry of the response's error array, where errorCode "0" means success.
 * Any other code, a missing error array or an unmappable version is surfaced as an exception
 * rather than a return value.
 */
package com.beldenor.library2.data.repository.app

import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.QuadevioApi
import com.beldenor.library2.data.source.remote.model.PersonalRequest
import com.beldenor.library2.data.source.remote.model.ServiceResponse
import com.beldenor.library2.data.source.remote.model.appVersion.AppVersionRequest
import com.beldenor.library2.data.source.remote.model.registerDevice.DeviceIdRequest
import com.beldenor.library2.data.source.remote.model.registerDevice.DeviceRequest
import com.beldenor.library2.data.source.remote.model.registerDevice.NotificationRequest
import com.beldenor.library2.data.source.remote.model.registerDevice.RegisterDeviceRequest
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.exception.RepositoryException
import com.beldenor.library2.domain.model.AppVersion
import com.beldenor.library2.domain.repository.EAppRepository
import javax.inject.Inject

internal class AppDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator,
    private val credentials: ECredentials
) : BaseRepository(), EAppRepository {

    override fun getAppVersion(): AppVersion {
        val call = apiClientGenerator.generateApi(QuadevioApi::class.java).getAppVersion(
            AppVersionRequest(
                PersonalRequest(
                    credentials.user,
                    credentials.token,
                    credentials.mac,
                    credentials.applicationId
                ),
                listOf(ServiceResponse(credentials.applicationId, "1"))
            )
        )
        val response = executeCall(call)
        // An absent or empty error list is treated as a malformed reply. Otherwise only element 0
        // is checked, so a reply whose first errorCode is "0" passes even if later entries differ.
        if (response.error.isNullOrEmpty()) throw RepositoryException("Error message: No JSONArray Error")
        if (response.error!![0].errorCode != "0") throw ApiServiceException(
            response.error!![0].errorCode,
            response.error!![0].errorMessage
        )
        // The version is read from the name of the first service entry. If AppVersion.mapFrom
        // returns null, that becomes a RepositoryException.
        return AppVersion.mapFrom(response.service!![0].name) ?: throw RepositoryException(
            "Error App Version: No Version Mapped"
        )
    }

    override fun registerDevice(deviceID: String): Boolean {
        val call =
            apiClientGenerator.generateApi(QuadevioApi::class.java)
                .registerDevice(
                    RegisterDeviceRequest(
                        credentials.applicationId, NotificationRequest(
                            listOf(
                                DeviceRequest(
                                    listOf(DeviceIdRequest(deviceID))
                                )
                            )
                        )
                    )
                )
        val response = executeCall(call)
        if (response.error.isNullOrEmpty()
        ) {
            throw RepositoryException("Error message: No JSONArray Error")
        }
        if (response.error!![0].errorCode != "0") {
            throw ApiServiceException(
                response.error!![0].errorCode,
                response.error!![0].errorMessage
            )
        }
        // Reaching here means the first error code was "0". Failures never return false; they
        // throw.
        return true
    }

    /**
     * Sends the same registration request with an empty device id, so success and failure follow
     * registerDevice's rules exactly.
     */
    override fun unregisterDevice(): Boolean = registerDevice("")
}
