/*
 * Contract that returns an employee's photo as a nullable String.
 */
package com.beldenor.library2.domain.repository

import com.beldenor.library2.domain.model.QuadevioEmployee

interface PhotoRepository {
    fun getPhoto(employee: QuadevioEmployee): String?
}
