/*
 * Persistence contract for reading, saving and removing the stored QuadevioEmployee.
 */
package com.beldenor.library2.data.source.user

import com.beldenor.library2.domain.model.QuadevioEmployee

interface ESecUser {
    fun getUser(): QuadevioEmployee

    fun saveUser(user: QuadevioEmployee)

    fun removeUser()
}
