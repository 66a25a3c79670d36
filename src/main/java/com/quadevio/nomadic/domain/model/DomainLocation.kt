/*
 * A geographic point held as a latitude and longitude pair of doubles.
 */
package com.quadevio.nomadic.domain.model

data class DomainLocation(val latitude: Double, val longitude: Double)
