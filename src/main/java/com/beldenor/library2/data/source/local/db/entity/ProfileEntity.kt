/*
 * Maps one employee profile row in PROFILE, keyed by user. ProfileDao's loadUser returns the first
 * row, and loadMentors returns all the rows after it.
 */
package com.beldenor.library2.data.source.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Only user and number are non-null, so every insert must supply both, and any other field may be
 * null. The two Date fields need a TypeConverter such as DateConverter to be stored.
 */
@Entity(tableName = "PROFILE")
class ProfileEntity(

    @PrimaryKey
    var user: String,

    @ColumnInfo(name = "EMAIL")
    var email: String?,

    @ColumnInfo(name = "NAME")
    var name: String?,

    @ColumnInfo(name = "LASTNAME1")
    var lastname1: String?,

    @ColumnInfo(name = "LASTNAME2")
    var lastname2: String?,

    @ColumnInfo(name = "PHONE")
    var phone: String?,

    @ColumnInfo(name = "PHONE2")
    var phone2: String?,

    @ColumnInfo(name = "PHONEEXTENSION")
    var phoneExtension: String?,

    @ColumnInfo(name = "BIRTHDATE")
    var birthDate: Date?,

    @ColumnInfo(name = "NUMBER")
    var number: String,

    @ColumnInfo(name = "REGISTERDATE")
    var registerDate: Date?,

    @ColumnInfo(name = "PHOTOBASE64")
    var photoBase64: String?,

    @ColumnInfo(name = "CATEGORY")
    var category: String?,

    @ColumnInfo(name = "AREA")
    var area: String?,

    @ColumnInfo(name = "SUBGROUPPROFESSIONAL")
    var subgroupprofessional: String?,

    @ColumnInfo(name = "PREDEFINEDLOCALIZATIONID")
    var predefinedLocationID: String?,

    @ColumnInfo(name = "PREDEFINEDLOCALIZATIONNAME")
    var predefinedLocationName: String?,

    @ColumnInfo(name = "COUNTRY")
    var country: String?

)
