/*
 * Stores app flags, auth tokens, per-user lists and user profile fields in an injected
 * SharedPreferences store. Boolean flags and calendar event ids are written as plain values.
 * Tokens, user lists and profile fields go through the injected cipher: setters encrypt before
 * writing, and getters decrypt what they read, passing an empty string when the key is absent. The
 * two user lists are kept as Gson JSON arrays, so adding a user means reading, decrypting,
 * parsing, appending, serializing, encrypting and writing again. Every write uses apply(), which
 * commits asynchronously.
 */
package com.quadevio.nomadic.data.source.local.preferences

import android.content.SharedPreferences
import com.quadevio.nomadic.domain.model.UserData
import com.beldenor.library2.data.util.ECipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class NomadicPreferences @Inject constructor(private val sharedPref: SharedPreferences, private val cipher: ECipher) {

    /**
     * Fixed keys for the store; calendar event ids are not listed here because they are keyed by
     * the reservation id's decimal string, so reservation 42 uses key "42".
     */
    private object CONSTANTS {
        const val OFFICE_SELECTED = "OFFICE_SELECTED"
        const val FIRST_START = "FIRST_START"
        const val FIRST_START_HELP = "FIRST_START_HELP"
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val ID_TOKEN = "ID_TOKEN"
        const val LEGAL_USERS = "LEGAL_USERS"
        const val TUTORIAL_USERS = "TUTORIAL_USERS"
        const val LOCATION_ACCEPTED = "LOCATION_ACCEPTED"
        const val LEGAL_WAS_ACCEPTED = "LEGAL_WAS_ACCEPTED"
        const val EMPLOYEE_NUMBER = "EMPLOYEE_NUMBER"
        const val ACCOUNT_NAME = "ACCOUNT_NAME"
        const val EMPLOYEE_MAIL = "EMPLOYEE_MAIL"
    }

    fun setCalendarEventId(reserveId: Int, eventId: Long) {
        sharedPref.edit().putLong(reserveId.toString(), eventId).apply()
    }

    /**
     * Returns 0L when no event id was stored for this reservation.
     */
    fun getCalendarEventId(reserveId: Int): Long {
        return sharedPref.getLong(reserveId.toString(), 0L)
    }

    /**
     * Defaults to true, so a fresh install reports a first start until setFirstStart(false) is
     * written.
     */
    fun isFirstStart(): Boolean {
        return sharedPref.getBoolean(CONSTANTS.FIRST_START, true)
    }

    fun setFirstStart(firstStart: Boolean) {
        sharedPref.edit().putBoolean(CONSTANTS.FIRST_START, firstStart).apply()
    }

    /**
     * Defaults to false until an acceptance is written.
     */
    fun isLegalWasAccepted(): Boolean {
        return sharedPref.getBoolean(CONSTANTS.LEGAL_WAS_ACCEPTED, false)
    }

    fun setLegalWasAccepted(legalWasAccepted: Boolean) {
        sharedPref.edit().putBoolean(CONSTANTS.LEGAL_WAS_ACCEPTED, legalWasAccepted).apply()
    }

    /**
     * Like isFirstStart, this defaults to true until it is explicitly cleared.
     */
    fun isFirstStartHelp(): Boolean {
        return sharedPref.getBoolean(CONSTANTS.FIRST_START_HELP, true)
    }

    fun setFirstStartHelp(firstStartHelp: Boolean) {
        sharedPref.edit().putBoolean(CONSTANTS.FIRST_START_HELP, firstStartHelp).apply()
    }

    /**
     * Returns null when the key was never written, which keeps "never answered" distinct from an
     * explicit false.
     */
    fun getLocationAccepted(): Boolean? =
        if (sharedPref.contains(CONSTANTS.LOCATION_ACCEPTED)) sharedPref.getBoolean(CONSTANTS.LOCATION_ACCEPTED, false) else null

    fun setLocationAccepted(accepted: Boolean) {
        sharedPref.edit().putBoolean(CONSTANTS.LOCATION_ACCEPTED, accepted).apply()
    }

    fun setOfficeSelected(officeSelected: String) {
        sharedPref.edit().putString(CONSTANTS.OFFICE_SELECTED, officeSelected).apply()
    }

    /**
     * An absent key is read as an empty string, and whatever the cipher returns for the stored
     * ciphertext is passed straight to the caller.
     */
    fun getAccessToken(): String? {
        return cipher.decrypt(sharedPref.getString(CONSTANTS.ACCESS_TOKEN, "") ?: "")
    }

    /**
     * The stored value is cipher output, so it has to be read back through getAccessToken rather
     * than straight from the store.
     */
    fun setAccessToken(plainText: String) {
        sharedPref.edit()
            .putString(CONSTANTS.ACCESS_TOKEN, cipher.encrypt(plainText))
            .apply()
    }

    /**
     * Uses the same decrypt-on-read pattern as the access token, under its own key.
     */
    fun getRefreshToken(): String? {
        return cipher.decrypt(sharedPref.getString(CONSTANTS.REFRESH_TOKEN, "") ?: "")
    }

    fun setRefreshToken(plainText: String) {
        sharedPref.edit()
            .putString(CONSTANTS.REFRESH_TOKEN, cipher.encrypt(plainText))
            .apply()
    }

    fun getIdToken(): String? {
        return cipher.decrypt(sharedPref.getString(CONSTANTS.ID_TOKEN, "") ?: "")
    }

    /**
     * Uses the same encrypt-on-write pattern as setAccessToken.
     */
    fun setIdToken(plainText: String) {
        sharedPref.edit()
            .putString(CONSTANTS.ID_TOKEN, cipher.encrypt(plainText))
            .apply()
    }

    /**
     * Decrypts the stored JSON and parses it as a list of strings; when Gson yields null, the
     * elvis operator returns a new empty ArrayList. The result is mutable so that setLegalUser can
     * append to it.
     */
    fun getLegalUsers(): MutableList<String> {
        val type = object : TypeToken<List<String>>() {}.type

        return Gson().fromJson(
            cipher.decrypt(sharedPref.getString(CONSTANTS.LEGAL_USERS, "") ?: ""),
            type
        ) ?: ArrayList()
    }

    /**
     * Adding a user who is already present skips the write entirely, which keeps the list free of
     * duplicates. For example, with ["a"] stored, adding "a" writes nothing, while adding "b"
     * stores ["a","b"] encrypted.
     */
    fun setLegalUser(user: String) {
        val userList = getLegalUsers()
        if (!userList.contains(user)) {
            userList.add(user)
            sharedPref.edit()
                .putString(CONSTANTS.LEGAL_USERS, cipher.encrypt(Gson().toJson(userList)))
                .apply()
        }
    }

    /**
     * Follows the same parse-and-fallback steps as getLegalUsers, under the tutorial key.
     */
    fun getTutorialUsers(): MutableList<String> {
        val type = object : TypeToken<List<String>>() {}.type

        return Gson().fromJson(
            cipher.decrypt(sharedPref.getString(CONSTANTS.TUTORIAL_USERS, "") ?: ""),
            type
        ) ?: ArrayList()
    }

    /**
     * Uses the same duplicate check and re-encrypted write as setLegalUser.
     */
    fun setTutorialUser(user: String) {
        val userList = getTutorialUsers()
        if (!userList.contains(user)) {
            userList.add(user)
            sharedPref.edit()
                .putString(CONSTANTS.TUTORIAL_USERS, cipher.encrypt(Gson().toJson(userList)))
                .apply()
        }
    }

    /**
     * The three fields are decrypted separately and passed positionally in the order employee
     * number, account name, mail.
     */
    fun getUserData(): UserData {
        return UserData(
            cipher.decrypt(sharedPref.getString(CONSTANTS.EMPLOYEE_NUMBER, "") ?: ""),
            cipher.decrypt(sharedPref.getString(CONSTANTS.ACCOUNT_NAME, "") ?: ""),
            cipher.decrypt(sharedPref.getString(CONSTANTS.EMPLOYEE_MAIL, "") ?: "")
        )
    }

    /**
     * Each field is written in its own editor and apply() call, not in one combined edit.
     */
    fun setUserData(userData: UserData) {
        sharedPref.edit()
            .putString(CONSTANTS.EMPLOYEE_NUMBER, cipher.encrypt(userData.employeeNumber))
            .apply()
        sharedPref.edit()
            .putString(CONSTANTS.ACCOUNT_NAME, cipher.encrypt(userData.accountName))
            .apply()
        sharedPref.edit()
            .putString(CONSTANTS.EMPLOYEE_MAIL, cipher.encrypt(userData.employeeMail))
            .apply()
    }

    /**
     * Uses a literal key outside CONSTANTS and stores the value unencrypted.
     */
    fun setClickManualForm(click: Boolean) {
        sharedPref.edit().putBoolean("clickManualForm", click).apply()
    }

}
