/*
 * Gson model of one service entry with id, target system, name and a property list;
 * AppLanguageApiMapper flattens the property lists of all services.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class ServiceResponse(@SerializedName("ServiceID")
                               val id: String?,
                               @SerializedName("SystemTarget")
                               val target: String?,
                               @SerializedName("ServiceName")
                               val name: String?,
                               @SerializedName("Properties")
                               val properties: List<ServicePropertyResponse>?) {
    /**
     * These convenience constructors leave the property list null, so such a service adds nothing
     * in AppLanguageApiMapper.
     */
    constructor(id: String) : this(id, null, null, null) {

    }

    constructor(id: String, target: String) : this(id, target, null, null) {

    }
}
