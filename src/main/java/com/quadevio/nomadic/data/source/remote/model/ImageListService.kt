package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Image list
 *
 */
class ImageListService(@SerializedName("Image") val images: List<String?>?)
