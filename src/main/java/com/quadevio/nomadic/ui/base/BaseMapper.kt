/*
 * Declares a mapping from a nullable A value to a non-null B.
 */
package com.quadevio.nomadic.ui.base

interface BaseMapper<A, B> {
    fun mapFrom(type: A?): B
}
