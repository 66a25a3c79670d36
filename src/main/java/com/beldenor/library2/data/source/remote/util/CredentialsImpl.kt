package com.beldenor.library2.data.source.remote.util

import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.data.source.credentials.ESecCredentials

import java.util.UUID

import javax.inject.Inject

class CredentialsImpl @Inject constructor(
        private val quadevio: Quadevio,
        private val secCredentials: ESecCredentials) : ECredentials {

    override fun getUser(): String = secCredentials.getCredentials().user

    override fun getToken(): String = secCredentials.getCredentials().token

    override fun getMac(): String = secCredentials.getCredentials().mac

    override fun getApplicationId(): String = quadevio.applicationId

    override fun generateNewMac() = UUID.randomUUID().toString()
}
