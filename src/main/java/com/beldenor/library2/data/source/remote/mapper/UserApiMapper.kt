/*
 * Converts a PersonalData response into the domain QuadevioEmployee, copying name, contact, date,
 * office and location fields. The public mapToDomain drives the work, calling parseDate for both
 * date strings and the private overload for each mentor, whose results fill responsables.
 */
package com.beldenor.library2.data.source.remote.mapper

import com.beldenor.library2.data.source.remote.model.EmployeeMentorService
import com.beldenor.library2.data.source.remote.model.PersonalData
import com.beldenor.library2.domain.model.QuadevioEmployee
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UserApiMapper {

    @Throws(ParseException::class)
    fun mapToDomain(type: PersonalData): QuadevioEmployee? {
        var user: QuadevioEmployee? = null
        // Without a login no employee is built, and the method returns null.
        if (type.employeeData.login != null) {
            user = QuadevioEmployee(
                    type.employeeData.login.lowercase(Locale.getDefault()),
                    type.employeeData.email,
                    type.name,
                    type.employeeData.number)
            user.lastname1 = type.lastName
            user.lastname2 = type.lastName2
            // Only the first phone entry is read; a null or empty list leaves the phone fields
            // unset.
            type.employeeData.phones.let { phones ->
                if (!phones.isNullOrEmpty()) {
                    user.phone = phones[0].phone1
                    user.phone2 = phones[0].phone2
                    user.phoneExtension = phones[0].extension
                }
            }
            user.birthDate = parseDate(type.employeeData.birthDate)
            user.registerDate = parseDate(type.employeeData.registerDate)
            user.photoBase64 = type.photo
            user.category = type.employeeData.groupCategory
            // Picks the first business unit whose name is neither null nor empty, and gives null
            // when none qualifies.
            user.area = type.employeeData.unityBusiness?.find {
                !it.name.isNullOrEmpty()
            }?.name
            user.subgroupprofessional = type.employeeData.subGroupProfessionalId
            user.predefinedLocationID = type.employeeData.officeId
            user.predefinedLocationName = type.employeeData.officeId
            user.country = type.employeeData.address?.run {
                firstOrNull {
                    !it.name.isNullOrEmpty()
                }?.name
            }

            // Clearing first makes the list hold only this response's mentors. A null mentor list
            // leaves it empty, and mentors without a user are dropped.
            user.responsables.clear()
            user.responsables.addAll(type.employeeData.mentors
                    ?.mapNotNull {
                        mapToDomain(it)
                    }
                    ?: emptyList()
            )
        }

        return user
    }

    /**
     * Builds a mentor employee with the network user and id in the login and number positions, or
     * returns null when there is no user.
     */
    private fun mapToDomain(type: EmployeeMentorService): QuadevioEmployee? =
            type.user?.let {
                QuadevioEmployee(
                        it,
                        "",
                        type.name,
                        type.id
                ).apply {
                    lastname1 = type.lastname1
                    lastname2 = type.lastname2
                }
            }

    // Returns null when the date is missing or cannot be parsed
    @Throws(ParseException::class)
    private fun parseDate(stringDate: String?): Date? {
        // DateFormat.parse reads only the leading match, so 2020-05-01T10:30:00.000Z parses as
        // 10:30 in the default time zone with the suffix ignored; a null input throws and is
        // caught.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        var obj: Date? = null
        try {
            obj = dateFormat.parse(stringDate)
        } catch (e: Exception) {
        }

        return obj
    }
}
