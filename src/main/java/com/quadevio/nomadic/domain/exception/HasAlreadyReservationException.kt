/*
 * Declares an unchecked exception whose only data is the given message.
 */
package com.quadevio.nomadic.domain.exception

class HasAlreadyReservationException(message: String) : RuntimeException(message)
