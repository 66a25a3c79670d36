/*
 * Backs each preference with one SharedPreferences key, reading on every get and writing on every
 * set with apply(), which updates memory at once and disk in the background. Credentials and
 * language are stored as given. The three tokens pass through the injected cipher on write and on
 * read, so storage holds the cipher's output rather than the raw token.
 */
package com.beldenor.library2.data.source.local.preferences

import android.content.SharedPreferences

import com.beldenor.library2.data.util.ECipher


import javax.inject.Inject

class EPreferencesImpl @Inject constructor(private val sharedPreferences: SharedPreferences,
                                           private val cipher: ECipher): EPreferences{

    override var credentials:String
        get()= sharedPreferences.getString(Constants.CREDENTIALS, "")?:""
        set(value) { sharedPreferences.edit().putString(Constants.CREDENTIALS,value).apply() }

    /**
     * When no language has been saved, "es_ES" is returned; the non-null default is what the !!
     * relies on.
     */
    override var languageApp: String
        get() = sharedPreferences.getString(Constants.APP_LANGUAGE, "es_ES")!!
        set(value) { sharedPreferences.edit().putString(Constants.APP_LANGUAGE,value).apply() }

    override var accessToken: String
        get() = cipher.decrypt(sharedPreferences.getString(Constants.ACCESS_TOKEN, "")?:"")
        set(value) {
            val encryptToken: String = cipher.encrypt(value)
            sharedPreferences.edit().putString(Constants.ACCESS_TOKEN, encryptToken).apply()
        }

    override var idToken: String
        get() = cipher.decrypt(sharedPreferences.getString(Constants.ID_TOKEN, "")?:"")
        set(value) {
            val encryptToken: String = cipher.encrypt(value)
            sharedPreferences.edit().putString(Constants.ID_TOKEN, encryptToken).apply()
        }

    override var refreshToken: String
        get() = cipher.decrypt(sharedPreferences.getString(Constants.REFRESH_TOKEN, "")?:"")
        set(value) {
            val encryptToken: String = cipher.encrypt(value)
            sharedPreferences.edit().putString(Constants.REFRESH_TOKEN, encryptToken).apply()
        }


    /**
     * Getters and setters share these key names, so renaming one leaves values saved under the old
     * name unreadable.
     */
    private object Constants {
        const val CREDENTIALS: String = "CREDENTIALS"
        const val APP_LANGUAGE: String = "APP_LANGUAGE"
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val ID_TOKEN = "ID_TOKEN"
        const val REFRESH_TOKEN: String = "REFRESH_TOKEN"
    }
}
