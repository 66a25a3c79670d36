/*
 * Declares an empty abstract class with no members or parameters.
 */
package com.quadevio.nomadic.data.source.local.db.entity

abstract class ReservationData
