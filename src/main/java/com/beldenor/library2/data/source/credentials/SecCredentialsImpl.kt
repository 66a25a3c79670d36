/*
 * Stores a UserToken in preferences as one encrypted string. The three fields are joined with
 * DIVIDER and passed through the cipher on save, then decrypted and split back apart on read.
 */
package com.beldenor.library2.data.source.credentials

import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.util.ECipher

internal class SecCredentialsImpl(
    private val preferences: EPreferences,
    private val cipher: ECipher
) : ESecCredentials {

    override fun saveCredentials(userToken: UserToken) {
        preferences.credentials = encryptCredentials(userToken)
    }

    override fun getCredentials(): UserToken {
        val credentials = preferences.credentials
        return decryptCredentials(credentials)
    }

    override fun removeCredentials() {
        preferences.credentials = ""
    }

    private fun encryptCredentials(userToken: UserToken): String {
        val user = userToken.user + DIVIDER
        val tk = user + userToken.token
        val text = tk + DIVIDER + userToken.mac
        return cipher.encrypt(text)
    }

    private fun decryptCredentials(string: String): UserToken {
        // A user, token or mac that itself contains DIVIDER splits into more than three parts, so
        // a token saved with such a value cannot be read back and throws here.
        val creds = cipher.decrypt(string).split(DIVIDER)
        if (creds.size != 3) throw Exception("No credentials available")
        return UserToken(creds[0], creds[1], creds[2])
    }

    companion object {
        private const val DIVIDER = "<->"
    }
}
