package com.quadevio.nomadic.data.source.remote.util

import com.quadevio.nomadic.core.DATE_FORMAT_WS
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date as the services take it in requests, in the device's time zone.
 */
fun Date.getFormattedDateForWS(): String? = SimpleDateFormat(DATE_FORMAT_WS, Locale.US).format(this)
