/*
 * Lets Room store Date columns as epoch milliseconds, with null kept as null; for example, Date(0)
 * maps to 0L and back.
 */
package com.beldenor.library2.data.source.local.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(timestamp: Long?) : Date?{
        return if(timestamp == null) null else Date(timestamp)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long?{
        return date?.time
    }
}
