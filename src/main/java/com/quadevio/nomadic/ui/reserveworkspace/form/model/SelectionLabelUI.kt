package com.quadevio.nomadic.ui.reserveworkspace.form.model

/**
 * Number of days the many-days picker shows as selected.
 */
data class SelectionLabelUI(var value: Int)
