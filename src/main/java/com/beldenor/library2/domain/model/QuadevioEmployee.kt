/*
 * Holds an employee's profile and their responsables, with helpers that build a display name, a
 * dialable or readable phone string and a bitmap from the Base64 photo.
 */
package com.beldenor.library2.domain.model

import android.content.Context
import android.graphics.Bitmap
import com.beldenor.library2.R
import com.beldenor.library2.core.util.BeldeNorUtil
import java.util.Date

data class QuadevioEmployee(
        var user: String,
        var email: String?,
        var name: String?,
        var number: String?
) {

    /**
     * Body properties such as these are left out of the data class's equals, hashCode, toString
     * and copy, which use only user, email, name and number.
     */
    var category         : String? = null
    var area             : String? = null
    var phone            : String? = null
    var phoneExtension   : String? = null
    var phone2           : String? = null
    var registerDate     : Date? = null
    var birthDate        : Date? = null
    var country          : String? = null
    var lastname1        : String? = null
    var lastname2        : String? = null
    var subgroupprofessional : String? = null

    var predefinedLocationID: String? = null
    var predefinedLocationName: String? = null

    var photoBase64: String? = null

    val responsables: MutableList<QuadevioEmployee> = ArrayList()

    /**
     * lastname2 is appended only when lastname1 is present; a null name starts from an empty
     * string, so name X with lastnames Y and Z gives "X Y Z".
     */
    fun getFullName(): String {
        var name = this.name ?: ""
        if (!lastname1.isNullOrEmpty()) {
            name += " $lastname1"
            if (!lastname2.isNullOrEmpty()) {
                name += " $lastname2"
            }
        }
        return name
    }

    fun getFullPhoneNumber(context: Context, withPause: Boolean): String? {
        var phoneNumber: String? = null
        // Returns null when phone is null or empty; the extension is added only when it is
        // non-empty.
        if (!phone.isNullOrEmpty()) {
            phoneNumber = phone
            if (!phoneExtension.isNullOrEmpty()) {
                val phoneExtensionViewText = if (withPause) {
                    // With pause, ",1" is placed before the extension's own comma, so phone 555
                    // and extension 12 give "555,1,12"; without pause, the localized short label
                    // separates them with spaces.
                    phoneNumber += ',' + "1"
                    ',' + phoneExtension.toString()
                } else {
                    phoneNumber += " " + context.getString(R.string.beldenor_employee_phone_extension_short) + " "
                    phoneExtension.toString()
                }
                phoneNumber += phoneExtensionViewText
            }
        }
        return phoneNumber
    }

    fun getUserPhoto(): Bitmap? {
        return BeldeNorUtil.getBitmapFromBase64(photoBase64)
    }
}
