/*
 * Gson model of one employee address entry, whose name holds the COUNTRY_ID value.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class EmployeeAddressService(@SerializedName("COUNTRY_ID")
                                      val name: String)
