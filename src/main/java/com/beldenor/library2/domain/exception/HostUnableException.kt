package com.beldenor.library2.domain.exception

/**
 * Host unable exception for connectivity-related errors.
 */
class HostUnableException(override val message: String) : ConnectivityException(message)
