package com.beldenor.library2.domain.repository

import androidx.lifecycle.LiveData
import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.model.UserPass

/**
 * getUser, refreshProfile and the employee lookups return nullable results, so callers must handle
 * null.
 */
interface QuadevioUserRepository {

    /***
     * Verify if user is logged and has not expired session
     */
    fun checkLogin(): Boolean

    /**
     * Refresh profile and return the refreshed employee
     */
    fun refreshProfile(): QuadevioEmployee?

    /**
     * Get actual user data
     */
    fun getUser(): QuadevioEmployee?

    fun login(userLogin: UserPass): Boolean

    /**
     * Returns nothing, so callers cannot tell whether logout succeeded.
     */
    fun logout()

    /**
     * Get remote user data
     */
    fun myProfile(): LiveData<Resource<QuadevioEmployee?>>

    /**
     * Get employee data
     */
    fun getEmployeeData(employee: String): QuadevioEmployee?

    /**
     * Get employee data with photo
     */
    fun getEmployeeDataWithPhoto(employee: String): QuadevioEmployee?
}
