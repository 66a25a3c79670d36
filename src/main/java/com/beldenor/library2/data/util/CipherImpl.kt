/*
 * Encrypts and decrypts strings with AES in CBC mode. The key is the SHA-256 digest of a string
 * returned by the native getStringKey, and a fresh Cipher is built through getCipher for every
 * call. Text is handled as UTF-8 and ciphertext as single-line Base64. Every failure is logged
 * through Timber and turned into an empty string rather than thrown.
 */
package com.beldenor.library2.data.util

import android.app.Application
import android.text.TextUtils
import android.util.Base64

import com.beldenor.library2.core.Quadevio

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

import timber.log.Timber

class CipherImpl(val quadevio: Quadevio) : ECipher {
    private object Constants {
        const val HASH_ALGORITHM = "SHA-256"
        /**
         * PKCS7 padding rounds the output up to the next 16-byte block, so 5 bytes of text become
         * 16 bytes (24 Base64 characters) and 16 bytes become 32 (44 characters).
         */
        const val MODE = "AES/CBC/PKCS7Padding"

        val CHARSET: Charset = Charsets.UTF_8
        /**
         * Sixteen bytes, matching the AES block size that a CBC IV requires. Encrypt and decrypt
         * share this array, so both must keep using it.
         */
        val ivBytes = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte())
    }

    companion object {
        /**
         * Runs once when the class is initialized, loading the library that implements
         * getStringKey before it can be called.
         */
        init {
            System.loadLibrary("native-lib")
        }
    }

    /**
     * Function to encrypt plain text.
     * @return an empty value if there was an error.
     */
    override fun encrypt(text: String): String {
        var eText: String
        // Empty input skips the cipher entirely, so empty in gives empty out.
        if (text.isNotEmpty()) {
            try {
                val cipher: Cipher? = getCipher(Cipher.ENCRYPT_MODE)
                // A null cipher from getCipher falls through to the empty return.
                cipher?.run {
                    val byteString: ByteArray? = text.toByteArray(Constants.CHARSET)
                    // NO_WRAP keeps the Base64 on one line, matching the flag decrypt uses to
                    // decode it.
                    eText = Base64.encodeToString(doFinal(byteString), Base64.NO_WRAP)
                    return eText
                }
            } catch (e: UnsupportedEncodingException) {
                Timber.d(e)
            } catch (e: GeneralSecurityException) {
                Timber.d(e)
            }
        }
        return ""
    }

    /**
     * Function to decrypt an encrypted text.
     * @return a plain text, or an empty value if there was an error.
     */
    override fun decrypt(text: String): String {
        // Same empty-in, empty-out rule as encrypt. TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(text)) {
            try {
                val cipher: Cipher? = getCipher(Cipher.DECRYPT_MODE)
                // Input that is not valid Base64 makes decode throw IllegalArgumentException,
                // which is caught below.
                val byteString: ByteArray = Base64.decode(text, Base64.NO_WRAP)

                cipher?.let {
                    // A wrong key or damaged ciphertext usually surfaces here as
                    // BadPaddingException. A length that is not a multiple of 16 gives
                    // IllegalBlockSizeException.
                    val eText: ByteArray = it.doFinal(byteString)
                    return String(eText, Constants.CHARSET)
                }
            } catch (e: UnsupportedEncodingException) {
                Timber.d(e)
            } catch (e: BadPaddingException) {
                Timber.d(e)
            } catch (e: IllegalBlockSizeException) {
                Timber.d(e)
            } catch (e: IllegalArgumentException) {
                Timber.d(e)
            }
        }
        return ""
    }

    /**
     * Builds and initializes a new Cipher for the given mode. It returns null after logging if the
     * algorithm, padding, key or IV is rejected.
     */
    private fun getCipher(mode: Int): Cipher? {
        try {
            val key: SecretKeySpec = generateKey()
            val cipher: Cipher = Cipher.getInstance(Constants.MODE)
            val iv = IvParameterSpec(Constants.ivBytes)
            cipher.init(mode, key, iv)
            return cipher

        } catch (e: NoSuchAlgorithmException) {
            Timber.d(e)
        } catch (e: UnsupportedEncodingException) {
            Timber.d(e)
        } catch (e: InvalidAlgorithmParameterException) {
            Timber.d(e)
        } catch (e: NoSuchPaddingException) {
            Timber.d(e)
        } catch (e: InvalidKeyException) {
            Timber.d(e)
        }
        return null
    }

    /**
     * Derives the AES key from the SHA-256 hash of the native key.
     * @return the secret key spec.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun generateKey(): SecretKeySpec {
        // The native string is UTF-8 encoded and hashed, and the 32-byte digest becomes a 256-bit
        // AES key. The same native string therefore always yields the same key.
        val key = getStringKey(quadevio.application).toByteArray(Constants.CHARSET)
        val digest: MessageDigest = MessageDigest.getInstance(Constants.HASH_ALGORITHM)
        digest.update(key, 0, key.size)
        val keyBytes: ByteArray? = digest.digest()
        return SecretKeySpec(keyBytes, "AES")
    }

    external fun getStringKey(app: Application): String
}
