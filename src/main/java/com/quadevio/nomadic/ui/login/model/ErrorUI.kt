/*
 * Carries a login error's visibility flag and message text.
 */
package com.quadevio.nomadic.ui.login.model

/**
 * The login view model builds it with visibility true.
 */
data class ErrorUI(
        val isVisible: Boolean,
        val message: String?
)
