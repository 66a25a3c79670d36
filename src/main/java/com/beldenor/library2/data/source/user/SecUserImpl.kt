/*
 * Keeps the employee profile in the local database with its user field encrypted through ECipher.
 * saveUser clears the table, writes the encrypted employee, then writes each responsible without
 * encryption. getUser reads one profile back and decrypts its user field before mapping it to the
 * domain model.
 */
package com.beldenor.library2.data.source.user

import com.beldenor.library2.data.source.local.db.QuadevioDatabase
import com.beldenor.library2.data.source.local.db.entity.ProfileEntity
import com.beldenor.library2.data.source.local.db.mapper.EmployeeDBMapper
import com.beldenor.library2.data.util.ECipher
import com.beldenor.library2.domain.exception.RepositoryException
import com.beldenor.library2.domain.model.QuadevioEmployee

class SecUserImpl(
    private val database: QuadevioDatabase,
    private val cipher: ECipher
) : ESecUser {

    override fun getUser(): QuadevioEmployee {
        val employee: ProfileEntity? = database.profileDao().loadUser()
        // When loadUser returns null, the let block is skipped and the RepositoryException below
        // is thrown. With CipherImpl, a value that cannot be decrypted becomes an empty string
        // instead of failing.
        employee?.let {
            val decryptUserNumber: String = cipher.decrypt(employee.user)
            employee.user = decryptUserNumber
            return EmployeeDBMapper.mapToDomain(employee)
        }
        throw RepositoryException("User not found")
    }

    override fun saveUser(user: QuadevioEmployee) {
        // Clearing first means only the latest employee and its responsables remain after a save.
        removeUser()
        val employee: ProfileEntity = EmployeeDBMapper.mapToData(user)
        val encryptUserNumber: String = cipher.encrypt(employee.user)
        employee.user = encryptUserNumber
        database.profileDao().insertEmployee(employee)
        user.responsables.forEach { responsible ->
            val dbResponsible: ProfileEntity = EmployeeDBMapper.mapToData(responsible)
            database.profileDao().insertEmployee(dbResponsible)
        }
    }

    override fun removeUser() {
        database.profileDao().deleteAll()
    }
}
