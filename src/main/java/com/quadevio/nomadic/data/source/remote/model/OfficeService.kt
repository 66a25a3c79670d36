/*
 * Gson model for an office: id, name, address, coordinates, images and floors, with every nested
 * object nullable.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Plantilla for information from offices.
 *
 */
class OfficeService(@SerializedName("IdOffice") val id: String?, @SerializedName("OfficeName") var name: String?, @SerializedName("Direcction") val direction: DirectionService?, @SerializedName("coordinates") val coordinates: CoordinateService?, @SerializedName("Images") val imageList: ImageListService?, @SerializedName("floors") val floorList: List<FloorService?>) {

    /**
     * Office known only by id, with every other field null and an empty floor list.
     */
    constructor(id: String) : this(id, null, null, null, null, emptyList())
    /**
     * Id plus floors; name, address, coordinates and images stay null.
     */
    constructor(id: String, floorList: List<FloorService?>) : this(id, null, null, null, null, floorList) {}
    /**
     * Floors only, with a null id and every other field null.
     */
    constructor(floorList: List<FloorService?>) : this(null, null, null, null, null, floorList)
}
