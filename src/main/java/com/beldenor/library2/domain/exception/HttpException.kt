package com.beldenor.library2.domain.exception

/**
 * Exception for all http related errors.
 */
class HttpException(val httpError: Int, override val message: String) : RuntimeException("Http error: $httpError. Message: $message")
