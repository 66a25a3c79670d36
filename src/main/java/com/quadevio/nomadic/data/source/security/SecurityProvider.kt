/*
 * Declares the sign-in operations that SecurityFrameworkProvider implements: building the
 * authorization request, storing a token response, refreshing tokens, and reading the stored user.
 */
package com.quadevio.nomadic.data.source.security

import android.content.Context

import com.quadevio.nomadic.domain.model.UserData

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenResponse

interface SecurityProvider {
    /**
     * The refresh result comes back through the listener rather than as a return value.
     */
    @Throws(ClientAuthentication.UnsupportedAuthenticationMethod::class)
    fun refreshToken(context: Context, listener: SecurityProviderListener)
    fun processTokenResponse(tokenResponse: TokenResponse)
    fun getAuthorizationRequest(): AuthorizationRequest
    fun getUserData(): UserData
}
