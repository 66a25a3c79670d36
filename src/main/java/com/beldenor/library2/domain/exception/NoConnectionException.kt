package com.beldenor.library2.domain.exception

/**
 * No connection exception for connectivity-related errors.
 */
class NoConnectionException : ConnectivityException()
