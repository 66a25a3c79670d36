/*
 * Serializable office record whose coordinates default to 0.0. It also holds mutable floor and
 * workplace counts, and its identity is the id alone.
 */
package com.quadevio.nomadic.domain.model

import java.io.Serializable

data class Office(
        val id: Int,
        val name: String,
        val address: String?,
        val descCity: String?,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        var imageUrl: String? = null) : Serializable {

    /**
     * Joins address and city with a comma and two spaces; a null part prints as the word null.
     */
    fun fullAddress(): String {
        return "$address,  $descCity"
    }

    var buildingFloors: List<BuildingFloor>? = null
    var totalWorkplaces: Int = 0
    var availableWorkplaces: Int = 0

    /**
     * Any two offices with the same id are equal, whatever their other fields, which matches
     * hashCode returning the id.
     */
    override fun equals(other: Any?): Boolean {
        return other is Office && other.id == this.id
    }

    override fun hashCode(): Int {
        return this.id
    }

    /**
     * Lists only the constructor values, leaving out floors and counts.
     */
    override fun toString(): String {
        return "Office(id=$id, name=$name, address=$address, descCity=$descCity, latitude=$latitude, longitude=$longitude, imageUrl=$imageUrl)"
    }


}
