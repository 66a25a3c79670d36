/*
 * Converts an employee between the domain model and the profile entity kept in the local database,
 * copying fields that share names. Going to the entity, a null number is stored as an empty
 * string, so a round trip returns "" instead of null. Going back, only user, email, name and
 * number pass through the constructor.
 */
package com.beldenor.library2.data.source.local.db.mapper

import com.beldenor.library2.data.source.local.db.entity.ProfileEntity
import com.beldenor.library2.domain.model.QuadevioEmployee

object EmployeeDBMapper{

    fun mapToData(type: QuadevioEmployee): ProfileEntity {
        return ProfileEntity(
            user = type.user,
            email = type.email,
            name = type.name,
            lastname1 = type.lastname1,
            lastname2 = type.lastname2,
            phone = type.phone,
            phone2 = type.phone2,
            phoneExtension = type.phoneExtension,
            birthDate = type.birthDate,
            registerDate = type.registerDate,
            number = type.number ?: "",
            photoBase64 = type.photoBase64,
            category = type.category,
            area = type.area,
            subgroupprofessional = type.subgroupprofessional,
            predefinedLocationID = type.predefinedLocationID,
            predefinedLocationName = type.predefinedLocationName,
            country = type.country
        )
    }

    fun mapToDomain(type: ProfileEntity): QuadevioEmployee {
        val everitEmployee = QuadevioEmployee(
            user = type.user,
            email = type.email,
            name = type.name,
            number = type.number
        )
        // The remaining fields are assigned after construction. A field added to both types needs
        // a line here and in mapToData, or it is dropped without error.
        everitEmployee.apply {
            lastname1 = type.lastname1
            lastname2 = type.lastname2
            phone = type.phone
            phone2 = type.phone2
            phoneExtension = type.phoneExtension
            birthDate = type.birthDate
            registerDate = type.registerDate
            photoBase64 = type.photoBase64
            category = type.category
            area = type.area
            subgroupprofessional = type.subgroupprofessional
            predefinedLocationID = type.predefinedLocationID
            predefinedLocationName = type.predefinedLocationName
            country = type.country
        }
        return everitEmployee
    }
}
