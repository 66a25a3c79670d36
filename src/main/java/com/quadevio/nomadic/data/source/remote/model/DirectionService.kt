/*
 * Wraps one optional address string serialized as "ADDRESS_DESC".
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class DirectionService(@SerializedName("ADDRESS_DESC") val address: String?)
