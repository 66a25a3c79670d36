/*
 * Collects the properties of every service in a language response into one list of domain
 * AppLanguage values, one per property value, skipping services whose property list is null.
 */
package com.beldenor.library2.data.source.remote.mapper

import com.beldenor.library2.data.source.remote.model.appLanguage.AppLanguageResponse
import com.beldenor.library2.domain.model.AppLanguage

internal object AppLanguageApiMapper {
    fun mapToDomain(type: AppLanguageResponse): List<AppLanguage> {
        val domain = mutableListOf<AppLanguage>()
        type.service.mapNotNull { it.properties }
                .flatten()
                .map { AppLanguage(it.value) }
                .apply(domain::addAll)
        return domain
    }

}
