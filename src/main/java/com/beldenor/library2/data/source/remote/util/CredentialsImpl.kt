/*
 * Supplies the values that remote calls use to identify themselves. User, token and mac are read
 * from ESecCredentials again on every property access, so a stored change is seen at once, and the
 * application id comes from Quadevio.
 */
package com.beldenor.library2.data.source.remote.util

import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.data.source.credentials.ESecCredentials

import java.util.UUID

import javax.inject.Inject

class CredentialsImpl @Inject constructor(
        private val quadevio: Quadevio,
        private val secCredentials: ESecCredentials) : ECredentials {

    override val user: String get() = secCredentials.getCredentials().user

    override val token: String get() = secCredentials.getCredentials().token

    override val mac: String get() = secCredentials.getCredentials().mac

    override val applicationId: String get() = quadevio.applicationId

    /**
     * Returns a new random UUID string on each call and stores nothing, so the caller must persist
     * it if it is to be reused.
     */
    override fun generateNewMac() = UUID.randomUUID().toString()
}
