/*
 * Callback pair through which refreshToken reports whether the token refresh succeeded or failed.
 */
package com.quadevio.nomadic.data.source.security

interface SecurityProviderListener {
    fun onSucessfulRefreshToken()
    fun onErrorRefreshToken()
}
