/*
 * Gson model of the employee block nested in PersonalData, mapping the service's JSON keys onto
 * nullable fields. UserApiMapper reads every one of these fields to fill the domain employee.
 * Business units, addresses, phones and mentors are nested lists of their own models, and each
 * list may be null.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class EmployeeDataService(@SerializedName("EMPLOYEE_LOGIN")
                                   val login: String?,
                                   @SerializedName("EMPLOYEE_NUMBER")
                                   val number: String?,
                                   @SerializedName("EMAIL")
                                   val email: String?,
                                   @SerializedName("GROUPCATEGORY")
                                   val groupCategory: String?,
                                   @SerializedName("OFFICE_ID")
                                   val officeId: String?,
                                   @SerializedName("SUBGROUPPROFESSIONAL_ID")
                                   val subGroupProfessionalId: String?,
                                   @SerializedName("REGISTER_DATE")
                                   val registerDate: String?,
                                   @SerializedName("UNITY_BUSSINESS")
                                   val unityBusiness: List<UnityBussinessService>?,
                                   @SerializedName("Direccion")
                                   val address: List<EmployeeAddressService>?,
                                   @SerializedName("Telefonos")
                                   val phones: List<EmployeePhone>?,
                                   @SerializedName("FechaNacimiento")
                                   val birthDate: String?,
                                   @SerializedName("MENTOR_DETAILS")
                                   val mentors: List<EmployeeMentorService>?) {

    // Sets only the login and passes null for the other eleven fields. Mapping it still yields an
    // employee whose dates, phones, area and country are null and whose responsables list is
    // empty.
    constructor(login: String) : this(login, null, null, null, null, null, null, null, null, null, null, null)

}
