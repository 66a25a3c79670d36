/*
 * Gson holder for one exposed TICKETTYPE_CODE string, read and written through plain accessors
 * with no conversion.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ticket {

    @SerializedName("TICKETTYPE_CODE")
    @Expose
    private String tICKETTYPECODE;

    public String getTICKETTYPECODE() {
        return tICKETTYPECODE;
    }

    public void setTICKETTYPECODE(String tICKETTYPECODE) {
        this.tICKETTYPECODE = tICKETTYPECODE;
    }

}
