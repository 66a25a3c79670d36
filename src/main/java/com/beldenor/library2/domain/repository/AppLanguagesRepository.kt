/*
 * Contract for reading the available app languages and the current one, and for saving a chosen
 * language.
 */
package com.beldenor.library2.domain.repository

import com.beldenor.library2.domain.model.AppLanguage

interface AppLanguagesRepository {
    fun fetchLanguages(): List<AppLanguage>

    fun getLanguageAvailable(): List<AppLanguage>

    fun getMyLanguage(): AppLanguage

    fun saveLanguage(appLanguage: AppLanguage): Boolean
}
