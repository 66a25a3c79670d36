/*
 * Contract for searching employees from a Search value, in a full and a fast form; both may throw
 * ParseException.
 */
package com.beldenor.library2.domain.repository

import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.model.Search
import java.text.ParseException

interface SearchRepository {
    @Throws(ParseException::class)
    fun searchEmployees(search: Search): List<QuadevioEmployee>
    @Throws(ParseException::class)
    fun fastSearchEmployees(search: Search): List<QuadevioEmployee>
}
