/*
 * Immutable value holder wrapping one code string, compared by that string.
 */
package com.quadevio.nomadic.domain.model

data class FreeSeating constructor(
    val code: String
)
