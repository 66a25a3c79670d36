/*
 * Declares an unchecked exception that carries no message or other data.
 */
package com.quadevio.nomadic.domain.exception

class GoogleServicesException : RuntimeException()
