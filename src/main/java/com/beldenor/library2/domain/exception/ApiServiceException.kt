package com.beldenor.library2.domain.exception

/**
 * Exception for answers of the services that report an error, or a 2xx answer with no body.
 * [errorCode] is the service's own code, or the HTTP status for an empty answer.
 */
class ApiServiceException(val errorCode: String? = null, message: String? = null) : RuntimeException(message)
