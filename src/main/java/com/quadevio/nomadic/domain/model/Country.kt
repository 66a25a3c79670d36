package com.quadevio.nomadic.domain.model

import java.io.Serializable

data class Country(val id: Int, val name: String) : Serializable {

    var city: List<City>? = null

    /**
     * Identity is the id alone, so two countries with different names still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val country = other as Country
        return this.id == country.id
    }

    /**
     * Matches equals, which compares only the id, so hashing stays consistent.
     */
    override fun hashCode(): Int {
        return this.id
    }

    override fun toString(): String {
        return name
    }

    // Has no effect; it neither builds a Country nor stores the given cities
    fun Country(id: Int, name: String, city: List<City>?) {
    }
}
