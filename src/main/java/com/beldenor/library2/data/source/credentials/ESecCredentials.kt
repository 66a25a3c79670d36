/*
 * Contract for reading, storing and clearing the current UserToken credentials.
 */
package com.beldenor.library2.data.source.credentials

interface ESecCredentials {
    fun getCredentials(): UserToken
    fun saveCredentials(userToken: UserToken)
    fun removeCredentials()
}
