/*
 * Request holding one login string, serialized under "EMPLOYEE_LOGIN".
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class DatosEmpleadoRequest(
    @SerializedName("EMPLOYEE_LOGIN") var employeLogin: String
)
