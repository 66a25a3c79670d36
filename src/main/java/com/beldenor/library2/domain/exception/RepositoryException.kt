package com.beldenor.library2.domain.exception

/**
 * Exception for Repository-related errors.
 */
open class RepositoryException : RuntimeException {
    /**
     * Message-less form lets subclasses omit a message, leaving it null.
     */
    constructor()
    constructor(message: String): super(message)
}
