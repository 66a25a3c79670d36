/*
 * Declares the remote endpoints as a Retrofit interface; every call is a POST whose JSON body
 * comes from a request model and whose reply is parsed into the matching response model. Each
 * method returns a Call that sends nothing until it is executed or enqueued. Paths are resolved
 * against the base URL that the client generator picks for the current environment.
 */
package com.beldenor.library2.data.source.remote

import com.beldenor.library2.data.source.remote.model.appLanguage.AppLanguageRequest
import com.beldenor.library2.data.source.remote.model.appLanguage.AppLanguageResponse
import com.beldenor.library2.data.source.remote.model.appVersion.AppVersionRequest
import com.beldenor.library2.data.source.remote.model.appVersion.AppVersionResponse
import com.beldenor.library2.data.source.remote.model.login.LoginRequest
import com.beldenor.library2.data.source.remote.model.login.LoginResponse
import com.beldenor.library2.data.source.remote.model.personalData.PersonalDataRequest
import com.beldenor.library2.data.source.remote.model.personalData.PersonalDataResponse
import com.beldenor.library2.data.source.remote.model.photoEmployee.PhotoEmployeeRequest
import com.beldenor.library2.data.source.remote.model.photoEmployee.PhotoEmployeeResponse
import com.beldenor.library2.data.source.remote.model.registerDevice.RegisterDeviceRequest
import com.beldenor.library2.data.source.remote.model.registerDevice.RegisterDeviceResponse
import com.beldenor.library2.data.source.remote.model.search.SearchRequest
import com.beldenor.library2.data.source.remote.model.search.SearchResponse
import com.beldenor.library2.data.source.remote.model.token.TokenRequest
import com.beldenor.library2.data.source.remote.model.token.TokenResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface QuadevioApi {

    /**
     * Paths have no leading slash, so they are appended to the base URL's path rather than
     * replacing it.
     */
    @POST("Security/Token")
    fun checkToken(@Body checkTokenService: TokenRequest):  Call<TokenResponse>

    @POST("Security/Login")
    fun login(@Body userService: LoginRequest):  Call<LoginResponse>

    @POST("Empleado/DatosPersonales")
    fun getPersonalData(@Body userForEmployeeService: PersonalDataRequest): Call<PersonalDataResponse>

    @POST("Empleado/getphoto")
    fun getPhoto(@Body userForEmployeeService: PhotoEmployeeRequest): Call<PhotoEmployeeResponse>

    @POST("Notifications/ADFS/registerdevice")
    fun registerDevice(@Body registerDeviceRequest: RegisterDeviceRequest): Call<RegisterDeviceResponse>

    @POST("Empleados/Buscar")
    fun searchEmployee(@Body searchRequest: SearchRequest): Call<SearchResponse>

    /**
     * Only this endpoint takes the Authorization header as an argument, so the caller must pass
     * the full header value on every call.
     */
    @POST("Empleados/buscarLight")
    fun searchEmployeeLight(@Header("Authorization") authorization:String,
                            @Body searchRequest: SearchRequest): Call<SearchResponse>

    @POST("APP/getappversion")
    fun getAppVersion(@Body appVersionRequest: AppVersionRequest):  Call<AppVersionResponse>

    /**
     * Despite the get prefix, this is a POST like the others and needs a request body.
     */
    @POST("APP/language")
    fun getAppLanguageAvailable(@Body appLanguageRequest: AppLanguageRequest):  Call<AppLanguageResponse>

}
