/*
 * Declares an unchecked exception whose only data is the given message.
 */
package com.quadevio.nomadic.domain.exception

class WorkplaceNotFreeException(message: String) : RuntimeException(message)
