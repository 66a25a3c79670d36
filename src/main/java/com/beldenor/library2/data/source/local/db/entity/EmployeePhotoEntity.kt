/*
 * Maps a cached employee photo row, holding base64 image text keyed by employee number and a
 * lastUpdated Date that Room can store only through a TypeConverter such as DateConverter.
 */
package com.beldenor.library2.data.source.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "EmployeePhotos")
class EmployeePhotoEntity (

    @PrimaryKey
    @ColumnInfo(name = "number")
    var number: String,

    @ColumnInfo(name = "photobase64")
    var photoBase64: String,

    @ColumnInfo(name = "lastupdated")
    var lastUpdated: Date

)
