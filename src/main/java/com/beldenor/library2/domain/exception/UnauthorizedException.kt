package com.beldenor.library2.domain.exception

/**
 * Exception for all unauthorized errors.
 */
class UnauthorizedException(errorMessage: String) : RuntimeException("Unauthorized: $errorMessage")
