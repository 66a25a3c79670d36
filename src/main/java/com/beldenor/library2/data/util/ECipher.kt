/*
 * String encryption contract, used by SecUserImpl for the stored user field.
 */
package com.beldenor.library2.data.util

interface ECipher {
    fun encrypt(text: String): String
    fun decrypt(text: String): String
}
