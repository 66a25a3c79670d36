/*
 * Immutable id and name pair whose string form is only the name.
 */
package com.quadevio.nomadic.domain.model

data class City(val id: Int, val name: String) {
    override fun toString(): String {
        return name
    }
}
