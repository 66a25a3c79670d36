/*
 * Converts an app language between domain model and database entity, storing the domain name as
 * the entity's language.
 */
package com.beldenor.library2.data.source.local.db.mapper

import com.beldenor.library2.data.source.local.db.entity.AppLanguageEntity
import com.beldenor.library2.domain.model.AppLanguage

object AppLanguageDBMapper{

    fun mapToData(type: AppLanguage) = AppLanguageEntity(type.name)

    fun mapToDomain(type: AppLanguageEntity) = AppLanguage(type.language)

}
