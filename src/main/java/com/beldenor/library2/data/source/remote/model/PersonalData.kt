/*
 * Gson model of the personal-data response: top-level name, two surnames and a photo string, plus
 * the nested employee block. UserApiMapper returns null for it when the nested login is missing.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class PersonalData(@SerializedName("Nombre")
                            val name: String?,
                            @SerializedName("Apellido")
                            val lastName: String?,
                            @SerializedName("Apellido2")
                            val lastName2: String?,
                            @SerializedName("EMPLOYEE_PHOTO")
                            val photo: String?,
                            @SerializedName("DatosEmpleado")
                            val employeeData: EmployeeDataService
)
