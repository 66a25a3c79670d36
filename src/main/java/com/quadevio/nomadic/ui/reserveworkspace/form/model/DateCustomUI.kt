/*
 * Holds a minimum and a maximum date as one pair.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form.model

import java.util.Date

data class DateCustomUI(val minDate: Date, val maxDate: Date)
