/*
 * Carries preformatted summary strings; only the workplace name may be null.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form.model

data class ResumeUI(
    val date: String,
    val office: String,
    val floor: String,
    val address: String,
    val workplace: String?
)
