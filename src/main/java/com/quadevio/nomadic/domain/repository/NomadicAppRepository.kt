/*
 * Declares locally kept app settings and session state as getter and setter pairs: first-start
 * flags, the three tokens, user data, lists of users who accepted the legal terms or saw the
 * tutorial, the location answer, the saved workplace search, the language, and calendar event ids
 * per reservation.
 */
package com.quadevio.nomadic.domain.repository

import com.quadevio.nomadic.domain.model.Notification
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.domain.model.UserData
import com.beldenor.library2.domain.model.AppLanguage

/**
 * Interface NomadicAppRepository
 */
interface NomadicAppRepository {

    // APP
    fun isFirstStart(): Boolean
    fun setFirstStart(firstStart: Boolean)

    fun isFirstStartHelp(): Boolean
    fun setFirstStartHelp(firstStartHelp: Boolean)

    fun setIdToken(webToken: String)
    fun getIdToken(): String

    fun setRefreshToken(webToken: String)
    fun getRefreshToken(): String

    fun setAccessToken(webToken: String)
    fun getAccessToken(): String

    fun getNotificationOpened(): Notification?
    fun setNotificationOpened(notification: Notification?)

    fun getUserData(): UserData
    fun setUserData(userData: UserData)

    fun getLegalUsers(): List<String>
    /**
     * Takes one user at a time while getLegalUsers returns a whole list; the implementation
     * decides how a new user joins the stored ones.
     */
    fun setLegalUser(user: String)

    fun isLegalWasAccepted(): Boolean
    fun setLegalWasAccepted(legalWasAccepted: Boolean)

    fun getTutorialUsers(): List<String>
    fun setTutorialUser(user: String)

    /** The answer to the location prompt, null while it has not been given. */
    fun getLocationAccepted(): Boolean?
    fun setLocationAccepted(accepted: Boolean)

    fun getSearchWorkplace(): SearchWorkplace
    fun setSearchWorkplace(searchWorkplace: SearchWorkplace)

    /**
     * Read-only, with no matching setter in this interface.
     */
    fun getIdForRegister(): String

    // LANGUAGE
    fun setLanguageApp(languageApp: AppLanguage)
    fun getLanguageApp(): AppLanguage

    /**
     * Reads back, by reservation id, the calendar event id that setCalendarEventId stored.
     */
    fun getCalendarEventId(reserveId: Int) : Long
    fun setCalendarEventId(reserveId: Int, eventId: Long)
}
