/*
 * Groups the user, token and mac strings that are stored as credentials.
 */
package com.beldenor.library2.data.source.credentials

data class UserToken(
    val user: String,
    val token: String,
    val mac: String
)
