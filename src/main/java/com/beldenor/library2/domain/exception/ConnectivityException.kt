/*
 * Base type for connectivity failures, created with or without a message, and itself a
 * RepositoryException.
 */
package com.beldenor.library2.domain.exception

/**
 * Exception for connectivity-related errors.
 */
open class ConnectivityException : RepositoryException {
    constructor()
    constructor(message: String): super(message)
}
