package com.quadevio.nomadic.data.source.remote.mapper

import com.beldenor.library2.data.source.remote.model.UserRequest
import com.beldenor.library2.data.source.remote.util.ECredentials

object CredentialsMapper {

    /**
     * [mapToApi] Mapper for convert from{@link ECredentials} to {@link UserRequest}
     * @param credentials {@link ECredentials} used for convert
     * @return {@link UserRequest} model object
     */
    fun mapToApi(credentials: ECredentials): UserRequest {
        // This is a field-for-field copy into the login request. applicationId becomes appId.
        return UserRequest(
            user = credentials.user,
            mac = credentials.mac,
            token = credentials.token,
            appId = credentials.applicationId
        )
    }
}
