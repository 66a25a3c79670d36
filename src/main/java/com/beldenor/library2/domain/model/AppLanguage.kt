/*
 * Holds one application language, identified only by its name.
 */
package com.beldenor.library2.domain.model

data class AppLanguage(
    val name: String
)
