package com.beldenor.library2.domain.repository

import com.beldenor.library2.domain.model.AppLanguage

/**
 * Source of the selectable app languages and the user's current choice.
 */
interface AppLanguagesRepository {
    fun fetchLanguages(): List<AppLanguage>

    val languageAvailable: List<AppLanguage>

    val myLanguage: AppLanguage

    fun saveLanguage(appLanguage: AppLanguage): Boolean
}
