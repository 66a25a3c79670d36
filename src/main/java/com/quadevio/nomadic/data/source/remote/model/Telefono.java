/*
 * Gson holder for phone data with two exposed string fields, TELEPHONE1_NUMBER and
 * EXTENSION_NUMBER.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Telefono {


    @SerializedName("TELEPHONE1_NUMBER")
    @Expose
    private String tELEPHONE1NUMBER;
    /**
     * The extension is set independently of the main number, and either one can be null when its
     * JSON key is missing.
     */
    @SerializedName("EXTENSION_NUMBER")
    @Expose
    private String eXTENSIONNUMBER;

    public String getTELEPHONE1NUMBER() {
        return tELEPHONE1NUMBER;
    }

    public void setTELEPHONE1NUMBER(String tELEPHONE1NUMBER) {
        this.tELEPHONE1NUMBER = tELEPHONE1NUMBER;
    }

    public String getEXTENSIONNUMBER() {
        return eXTENSIONNUMBER;
    }

    public void setEXTENSIONNUMBER(String eXTENSIONNUMBER) {
        this.eXTENSIONNUMBER = eXTENSIONNUMBER;
    }

}
