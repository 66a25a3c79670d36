/*
 * Gson model of a business unit whose name can become the employee area.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class UnityBussinessService(@SerializedName("UNITY_DES")
                                     val name: String)
