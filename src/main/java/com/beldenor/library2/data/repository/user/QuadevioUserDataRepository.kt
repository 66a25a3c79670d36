/*
 * Handles login, logout, session checks and the current user's profile against the remote API.
 * login exchanges a user and password for a token kept in secure credentials. refreshProfile
 * fetches the logged-in user's personal data with photo and pushes updating, data or error states
 * into the profile data source that myProfile exposes as LiveData. getEmployeeData and
 * getEmployeeDataWithPhoto share one request builder that differs only in its payload flag, and
 * that builder treats any error code other than "0" as a failure.
 */
package com.beldenor.library2.data.repository.user

import androidx.lifecycle.LiveData

import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.credentials.ESecCredentials
import com.beldenor.library2.data.source.credentials.UserToken
import com.beldenor.library2.data.source.local.ProfileDataSource
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.QuadevioApi
import com.beldenor.library2.data.source.remote.mapper.UserApiMapper
import com.beldenor.library2.data.source.remote.model.EmployeeDataService
import com.beldenor.library2.data.source.remote.model.login.LoginRequest
import com.beldenor.library2.data.source.remote.model.login.LoginResponse
import com.beldenor.library2.data.source.remote.model.personalData.PersonalDataRequest
import com.beldenor.library2.data.source.remote.model.personalData.PersonalDataResponse
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.data.source.user.ESecUser
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.model.UserPass
import com.beldenor.library2.domain.repository.QuadevioUserRepository

import javax.inject.Inject

class QuadevioUserDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator,
    private val credentials: ECredentials,
    private val secUser: ESecUser,
    private val secCredentials: ESecCredentials,
    private val dataSource : ProfileDataSource,
    private val preferences: EPreferences
): BaseRepository(), QuadevioUserRepository{

    /**
     * Observers see the states that refreshProfile and logout write into the data source.
     */
    override fun myProfile(): LiveData<Resource<QuadevioEmployee?>> = dataSource.getLive()

    override fun login(userLogin: UserPass) : Boolean {
        val api = apiClientGenerator.generateApi(QuadevioApi::class.java)

        // A new mac is generated for each login, and the same value is both sent in the request
        // and stored alongside the token.
        val mac = credentials.generateNewMac()

        val apiCallResponse = api.login(
            LoginRequest(userLogin.user, userLogin.password, mac, credentials.applicationId)
        )
        val response: LoginResponse = executeCall(apiCallResponse)
        // Both conditions are needed: a response marked valid but carrying a null or empty token
        // still ends in the exception below.
        if (response.isValidToken && !(response.token.isNullOrEmpty()) ) {

            secCredentials.saveCredentials(
                UserToken(userLogin.user, response.token, mac)
            )

            return true
        }

        // Failed logins are reported by throwing with the server's code and message, so this
        // method never returns false.
        throw ApiServiceException(response.errorCode, response.errorMessage)

    }

    override fun checkLogin(): Boolean {
        val accessToken = preferences.accessToken
        val idToken = preferences.idToken
        val refreshToken = preferences.refreshToken

        // Any one non-empty token counts as logged in; all three must be empty for the result to
        // be false.
        return (accessToken.isNotEmpty() || idToken.isNotEmpty() || refreshToken.isNotEmpty())
    }

    override fun logout() {
        dataSource.logout()
        secCredentials.removeCredentials()
        // checkLogin counts any stored token, so none is left behind.
        preferences.accessToken = ""
        preferences.idToken = ""
        preferences.refreshToken = ""
    }

    override fun getUser(): QuadevioEmployee? = secUser.getUser()

    override fun refreshProfile(): QuadevioEmployee {
        try {
            // Marks the profile as updating before the request, so observers can show progress
            // while it runs.
            dataSource.updating()
            val employee = getEmployeeDataWithPhoto(credentials.user)
            dataSource.saveData(employee)
            return employee
        } catch (e: Exception) {
            // Any failure, whether from the API call or the mapper, is recorded in the data source
            // and then rethrown to the caller.
            dataSource.error(e)
            throw e
        }
    }

    override fun getEmployeeData(employee: String): QuadevioEmployee {
        return getEmployeeData(employee, false)
    }

    override fun getEmployeeDataWithPhoto(employee: String): QuadevioEmployee {
        return getEmployeeData(employee, true)
    }

    private fun getEmployeeData(employee: String, withPhoto: Boolean): QuadevioEmployee {
        return responseFromPersonalDataApi(apiClientGenerator.generateApi(QuadevioApi::class.java),
            employee, withPhoto)
    }

    private fun responseFromPersonalDataApi(api: QuadevioApi, employeeLogin: String,
                                            withPhoto: Boolean) : QuadevioEmployee {
        val user = credentials.user
        val token = credentials.token
        val mac = credentials.mac
        val applicationId = credentials.applicationId
        // The payload flag is "1" when the photo is requested and "0" otherwise.
        val payload = if (withPhoto) "1" else "0"
        val employeeService =
            EmployeeDataService(employeeLogin)
        val personalDataRequest = PersonalDataRequest(user,
            token, mac, applicationId, payload, employeeService)

        val response: PersonalDataResponse = executeCall(api.getPersonalData(personalDataRequest))
        // Only code "0" counts as success. A success whose data the mapper cannot convert is still
        // thrown, with code "0" and its own message.
        if (response.errorCode == "0") {
            return UserApiMapper.mapToDomain(response.personalData)
                ?: throw ApiServiceException(response.errorCode, "Employee not possible to mapper")
        }
        throw ApiServiceException(response.errorCode, response.errorDescription)
    }
}
