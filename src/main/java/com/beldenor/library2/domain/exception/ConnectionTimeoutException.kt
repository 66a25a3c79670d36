package com.beldenor.library2.domain.exception

/**
 * Timeout exception for connectivity-related errors.
 */
class ConnectionTimeoutException : ConnectivityException()
