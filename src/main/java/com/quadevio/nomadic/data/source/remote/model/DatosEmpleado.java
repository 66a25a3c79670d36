/*
 * Gson data holder for one employee record. Each field maps to an upper-case JSON key through
 * @SerializedName and is marked @Expose, so it is kept when Gson excludes unannotated fields.
 * Every scalar value, including the identifiers and REGISTER_DATE, stays a String, so no parsing
 * or validation happens here, and the accessors only read and write the fields.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatosEmpleado {

    /**
     * A key that is missing from the JSON leaves its field null, because nothing here sets
     * defaults.
     */
    @SerializedName("EMPLOYEE_NUMBER")
    @Expose
    private String eMPLOYEENUMBER;
    @SerializedName("EMPLOYEE_LOGIN")
    @Expose
    private String eMPLOYEELOGIN;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("EMPLOYEE_PHOTO")
    @Expose
    private String eMPLOYEEPHOTO;
    @SerializedName("AREA_ID")
    @Expose
    private String aREAID;
    @SerializedName("CONTRACTTYPE_ID")
    @Expose
    private String cONTRACTTYPEID;
    /**
     * Kept as the raw string received, so any date format is up to the callers.
     */
    @SerializedName("REGISTER_DATE")
    @Expose
    private String rEGISTERDATE;
    @SerializedName("OFFICE_ID")
    @Expose
    private String oFFICEID;
    @SerializedName("UG_ID")
    @Expose
    private String uGID;
    @SerializedName("LINEG_ID")
    @Expose
    private String lINEGID;
    @SerializedName("AREAG_ID")
    @Expose
    private String aREAGID;
    @SerializedName("AREACATEGORY_ID")
    @Expose
    private String aREACATEGORYID;
    @SerializedName("GROUPPROFESSIONAL_ID")
    @Expose
    private String gROUPPROFESSIONALID;
    @SerializedName("SUBGROUPPROFESSIONAL_ID")
    @Expose
    private String sUBGROUPPROFESSIONALID;
    @SerializedName("CAREER_ID")
    @Expose
    private String cAREERID;
    /**
     * Starts as null, not as an empty list, so a response without UNITY_BUSSINESS makes the getter
     * return null. Each element is deserialized as a Unitybussiness.
     */
    @SerializedName("UNITY_BUSSINESS")
    @Expose
    private List<Unitybussiness> uNITYBUSSINESS = null;

    public String getEMPLOYEENUMBER() {
        return eMPLOYEENUMBER;
    }

    public void setEMPLOYEENUMBER(String eMPLOYEENUMBER) {
        this.eMPLOYEENUMBER = eMPLOYEENUMBER;
    }

    public String getEMPLOYEELOGIN() {
        return eMPLOYEELOGIN;
    }

    public void setEMPLOYEELOGIN(String eMPLOYEELOGIN) {
        this.eMPLOYEELOGIN = eMPLOYEELOGIN;
    }

    public String getEMAIL() {
        return eMAIL;
    }

    public void setEMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }

    public String getEMPLOYEEPHOTO() {
        return eMPLOYEEPHOTO;
    }

    public void setEMPLOYEEPHOTO(String eMPLOYEEPHOTO) {
        this.eMPLOYEEPHOTO = eMPLOYEEPHOTO;
    }

    public String getAREAID() {
        return aREAID;
    }

    public void setAREAID(String aREAID) {
        this.aREAID = aREAID;
    }

    public String getCONTRACTTYPEID() {
        return cONTRACTTYPEID;
    }

    public void setCONTRACTTYPEID(String cONTRACTTYPEID) {
        this.cONTRACTTYPEID = cONTRACTTYPEID;
    }

    public String getREGISTERDATE() {
        return rEGISTERDATE;
    }

    public void setREGISTERDATE(String rEGISTERDATE) {
        this.rEGISTERDATE = rEGISTERDATE;
    }

    public String getOFFICEID() {
        return oFFICEID;
    }

    public void setOFFICEID(String oFFICEID) {
        this.oFFICEID = oFFICEID;
    }

    public String getUGID() {
        return uGID;
    }

    public void setUGID(String uGID) {
        this.uGID = uGID;
    }

    public String getLINEGID() {
        return lINEGID;
    }

    public void setLINEGID(String lINEGID) {
        this.lINEGID = lINEGID;
    }

    public String getAREAGID() {
        return aREAGID;
    }

    public void setAREAGID(String aREAGID) {
        this.aREAGID = aREAGID;
    }

    public String getAREACATEGORYID() {
        return aREACATEGORYID;
    }

    public void setAREACATEGORYID(String aREACATEGORYID) {
        this.aREACATEGORYID = aREACATEGORYID;
    }

    public String getGROUPPROFESSIONALID() {
        return gROUPPROFESSIONALID;
    }

    public void setGROUPPROFESSIONALID(String gROUPPROFESSIONALID) {
        this.gROUPPROFESSIONALID = gROUPPROFESSIONALID;
    }

    public String getSUBGROUPPROFESSIONALID() {
        return sUBGROUPPROFESSIONALID;
    }

    public void setSUBGROUPPROFESSIONALID(String sUBGROUPPROFESSIONALID) {
        this.sUBGROUPPROFESSIONALID = sUBGROUPPROFESSIONALID;
    }

    public String getCAREERID() {
        return cAREERID;
    }

    public void setCAREERID(String cAREERID) {
        this.cAREERID = cAREERID;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<com.quadevio.nomadic.data.source.remote.model.Unitybussiness> getUNITYBUSSINESS() {
        return uNITYBUSSINESS;
    }

    /**
     * Stores the list reference that is passed in, not a copy.
     */
    public void setUNITYBUSSINESS(List<com.quadevio.nomadic.data.source.remote.model.Unitybussiness> uNITYBUSSINESS) {
        this.uNITYBUSSINESS = uNITYBUSSINESS;
    }

}
