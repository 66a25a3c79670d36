/*
 * Gson model of one mentor entry. UserApiMapper turns it into a QuadevioEmployee, using id, name
 * and both surnames, only when user, read from NAME_NETWORK, is non-null.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class EmployeeMentorService(@SerializedName("ID")
                                     val id: String,
                                     @SerializedName("NANE")
                                     val name: String,
                                     @SerializedName("SURNAME1")
                                     val lastname1: String,
                                     @SerializedName("SURNAME2")
                                     val lastname2: String,
                                     @SerializedName("NAME_NETWORK")
                                     val user: String?)
