/*
 * Gson holder for a single exposed MEDICALINSURANCE_DESC string, which stays null when that key is
 * absent.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seguro {

    @SerializedName("MEDICALINSURANCE_DESC")
    @Expose
    private String mEDICALINSURANCEDESC;

    public String getMEDICALINSURANCEDESC() {
        return mEDICALINSURANCEDESC;
    }

    public void setMEDICALINSURANCEDESC(String mEDICALINSURANCEDESC) {
        this.mEDICALINSURANCEDESC = mEDICALINSURANCEDESC;
    }

}
