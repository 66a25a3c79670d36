/*
 * Gson-mapped request for an employee photo, with login, token, Mac and application id as strings,
 * a nullable "OpcionFoto", and EmployeeDataService under "DatosEmpleado".
 */
package com.beldenor.library2.data.source.remote.model.photoEmployee

import com.beldenor.library2.data.source.remote.model.EmployeeDataService
import com.google.gson.annotations.SerializedName

/**
 * Declares the same keys and types as PersonalDataRequest, so both serialize to the same JSON
 * shape.
 */
class PhotoEmployeeRequest(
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
