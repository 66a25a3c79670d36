/*
 * Passes each SecurityRepository call unchanged to the injected SecurityProvider and keeps no
 * state of its own. Token refresh, building the authorization request, processing the token
 * response and reading user data all take their behaviour from that provider.
 */
package com.quadevio.nomadic.data.repository

import android.content.Context

import com.quadevio.nomadic.data.source.security.SecurityProvider
import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.repository.SecurityRepository

import javax.inject.Inject

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenResponse

/**
 * Implementación de [SecurityRepository]
 */
class SecurityDataRepository @Inject
constructor(private val securityProvider: SecurityProvider) : SecurityRepository {

    // The declared exception is passed through to Java callers. The refresh result reaches the
    // caller through the listener, not through a return value.
    @Throws(ClientAuthentication.UnsupportedAuthenticationMethod::class)
    override fun refreshToken(context: Context, listener: SecurityProviderListener) {
        securityProvider.refreshToken(context, listener)
    }

    override fun getAuthorizationRequest(): AuthorizationRequest {
        return securityProvider.getAuthorizationRequest()
    }

    override fun processTokenResponse(tokenResponse: TokenResponse) {
        securityProvider.processTokenResponse(tokenResponse)
    }

    override fun getUserData(): UserData {
        return securityProvider.getUserData()
    }
}
