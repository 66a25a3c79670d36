package com.quadevio.nomadic.data.source.location.model

/**
 * A location fix as the device's location provider gives it.
 */
data class DataLocation(val latitude: Double, val longitude: Double)
