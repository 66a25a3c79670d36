/*
 * Gson-mapped request for personal data, made of login, token, Mac and application id as required
 * strings, a nullable "OpcionFoto" string, and an EmployeeDataService object under
 * "DatosEmpleado".
 */
package com.beldenor.library2.data.source.remote.model.personalData

import com.beldenor.library2.data.source.remote.model.EmployeeDataService
import com.google.gson.annotations.SerializedName

/**
 * Declares the same keys and types as PhotoEmployeeRequest, so both produce the same JSON shape
 * only while they are edited together.
 */
class PersonalDataRequest(
    @SerializedName("Login")
    val login: String,
    @SerializedName("IDtoken")
    val token: String,
    @SerializedName("Mac")
    val mac: String,
    @SerializedName("IdApplication")
    val appId: String,
    @SerializedName("OpcionFoto")
    val withPhoto: String?,
    @SerializedName("DatosEmpleado")
    val employeeData: EmployeeDataService
)
