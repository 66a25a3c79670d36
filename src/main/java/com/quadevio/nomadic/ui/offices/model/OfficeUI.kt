/*
 * Display data for one office row: id, combined label and an image reference that may be null.
 */
package com.quadevio.nomadic.ui.offices.model

data class OfficeUI(
    val id: Int,
    val name: String,
    val imageBase64: String?
)
