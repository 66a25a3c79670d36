/*
 * Implements the app-level repository by passing each call to one of four stores.
 * NomadicPreferences holds the first-start and legal flags, calendar event ids, the legal and
 * tutorial user lists, location consent and user data. EPreferences holds the access, refresh and
 * id tokens, AppLanguagesRepository holds the chosen language, and NomadicLocalData holds the
 * current workplace search and the opened notification. getIdForRegister is the only method that
 * reads something else, the OneSignal subscription user id. No method caches or transforms a
 * value, so what a getter returns for a value that was never set depends on the backing store.
 */
package com.quadevio.nomadic.data.repository

import com.quadevio.nomadic.data.source.local.NomadicLocalData
import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences
import com.quadevio.nomadic.domain.model.Notification
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.domain.model.AppLanguage
import com.beldenor.library2.domain.repository.AppLanguagesRepository
import com.onesignal.OneSignal

import javax.inject.Inject

class AppDataRepository @Inject constructor(private val nomadicPreferences: NomadicPreferences,
                                            private val ePreferences: EPreferences,
                                            private val appLanguagesRepository: AppLanguagesRepository,
                                            private val localData: NomadicLocalData) : NomadicAppRepository {
    /**
     * The reservation id is the key in both directions: getCalendarEventId must be given the same
     * reservation id to read back the event id stored here.
     */
    override fun setCalendarEventId(reserveId: Int, eventId: Long) {
        nomadicPreferences.setCalendarEventId(reserveId, eventId)
    }

    override fun getCalendarEventId(reserveId: Int): Long {
        return nomadicPreferences.getCalendarEventId(reserveId)
    }

    override fun getLanguageApp(): AppLanguage {
        return appLanguagesRepository.getMyLanguage()
    }

    override fun setLanguageApp(languageApp: AppLanguage) {
        appLanguagesRepository.saveLanguage(languageApp)
    }

    /**
     * These flag accessors use expression bodies, so each setter returns whatever the matching
     * NomadicPreferences setter returns.
     */
    override fun isFirstStart() = nomadicPreferences.isFirstStart()

    override fun setFirstStart(firstStart: Boolean) = nomadicPreferences.setFirstStart(firstStart)

    override fun isLegalWasAccepted() = nomadicPreferences.isLegalWasAccepted()

    override fun setLegalWasAccepted(legalWasAccepted: Boolean) = nomadicPreferences.setLegalWasAccepted(legalWasAccepted)

    override fun isFirstStartHelp() = nomadicPreferences.isFirstStartHelp()

    override fun setFirstStartHelp(firstStartHelp: Boolean) = nomadicPreferences.setFirstStartHelp(firstStartHelp)

    /**
     * Any exception thrown while reading the OneSignal subscription state is printed and replaced
     * with an empty string. Callers therefore have to treat an empty string as "no registration
     * id" instead of expecting an error.
     */
    override fun getIdForRegister(): String {
        return try {
            OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The workplace search and the opened notification are plain properties on NomadicLocalData.
     * Each setter replaces the whole value, and setNotificationOpened accepts null to clear it.
     */
    override fun getSearchWorkplace() = localData.searchWorkplace

    override fun setSearchWorkplace(searchWorkplace: SearchWorkplace) { localData.searchWorkplace = searchWorkplace }

    override fun getNotificationOpened() = localData.openedNotification

    override fun setNotificationOpened(notification: Notification?) { localData.openedNotification = notification }

    // Token data
    override fun getAccessToken() = ePreferences.accessToken

    /**
     * Unlike the other values here, the tokens are read and written through EPreferences
     * properties, not NomadicPreferences methods.
     */
    override fun setAccessToken(token: String) { ePreferences.accessToken = token }

    override fun getRefreshToken() = ePreferences.refreshToken

    override fun setRefreshToken(token: String) { ePreferences.refreshToken = token }

    override fun getIdToken() = ePreferences.idToken

    override fun setIdToken(token: String) { ePreferences.idToken = token }

    /**
     * Users are recorded one string per setLegalUser or setTutorialUser call, while the getters
     * return whatever NomadicPreferences holds for that list.
     */
    override fun getLegalUsers() = nomadicPreferences.getLegalUsers()
    override fun setLegalUser(user: String) {
        nomadicPreferences.setLegalUser(user)
    }

    override fun getTutorialUsers() = nomadicPreferences.getTutorialUsers()
    override fun setTutorialUser(user: String) {
        nomadicPreferences.setTutorialUser(user)
    }

    override fun getLocationAccepted() = nomadicPreferences.getLocationAccepted()
    override fun setLocationAccepted(accepted: Boolean) = nomadicPreferences.setLocationAccepted(accepted)

    override fun getUserData() = nomadicPreferences.getUserData()
    override fun setUserData(userData: UserData) {
        nomadicPreferences.setUserData(userData)
    }

}
