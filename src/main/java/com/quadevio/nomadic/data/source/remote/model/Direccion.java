/*
 * Gson-mapped address pair. ADDRESS_DESC and COUNTRY_ID arrive as plain exposed strings, and each
 * stays null when its key is missing from the JSON.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Direccion {

    @SerializedName("ADDRESS_DESC")
    @Expose
    private String aDDRESSDESC;
    @SerializedName("COUNTRY_ID")
    @Expose
    private String cOUNTRYID;

    public String getADDRESSDESC() {
        return aDDRESSDESC;
    }

    public void setADDRESSDESC(String aDDRESSDESC) {
        this.aDDRESSDESC = aDDRESSDESC;
    }

    public String getCOUNTRYID() {
        return cOUNTRYID;
    }

    public void setCOUNTRYID(String cOUNTRYID) {
        this.cOUNTRYID = cOUNTRYID;
    }

}
