/*
 * Element type of DatosEmpleado's UNITY_BUSSINESS list, carrying only the UNITY_DES string from
 * the JSON.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Unitybussiness {

    @SerializedName("UNITY_DES")
    @Expose
    private String uNITYDES;

    public String getUNITYDES() {
        return uNITYDES;
    }

    public void setUNITYDES(String uNITYDES) {
        this.uNITYDES = uNITYDES;
    }

}
