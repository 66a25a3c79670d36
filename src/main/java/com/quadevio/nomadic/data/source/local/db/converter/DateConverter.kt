/*
 * Converts between nullable epoch-millisecond timestamps and Date, mapping null to null in both
 * directions.
 */
package com.quadevio.nomadic.data.source.local.db.converter

import java.util.Date

class DateConverter {
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }

    fun toTimestamp(date: Date?): Long? {
        return if (date == null) null else date.time
    }
}
