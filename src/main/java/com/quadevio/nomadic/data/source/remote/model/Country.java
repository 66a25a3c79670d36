/*
 * Country record that Gson fills from descCountry, id and offices, plus state that regenerate
 * derives. That state is officeAny, whose buildings merge the buildings of every office, and
 * officesOriginal, which holds the real offices without that entry. regenerate must run before
 * sortOffices, because sorting also touches officesOriginal.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Country {
    public Office officeAny;
    @Expose
    @SerializedName("descCountry")
    private String descCountry;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("offices")
    private List<Office> offices = null;
    /**
     * Not read from the JSON, and null until regenerate fills it.
     */
    private List<Office> officesOriginal = null;

    public Country(String id, String descCountry) {
        this.id = id;
        this.descCountry = descCountry;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescCountry() {
        return this.descCountry;
    }

    public void setDescCountry(String descCountry) {
        this.descCountry = descCountry;
    }

    public List<Office> getOffices() {
        return this.offices;
    }

    /**
     * Call this once, after offices is loaded. officeAny is inserted into offices, so a second
     * call would copy it into officesOriginal and merge it as if it were a real office.
     */
    public void regenerate(boolean bSetCountryId) {
        this.officesOriginal = new ArrayList<>();
        this.officeAny = new Office();
        this.officeAny.setId("-1");
        this.officeAny.setDescName("Cualquiera");
        for (int i = 0; i < this.offices.size(); i++) {
            Office office = this.offices.get(i);
            office.sortBuilding();
            if (bSetCountryId) {
                office.setCountryId(this.id);
            }
            this.officeAny.addBuildings(office.getBuildings());
            this.officesOriginal.add(office);
        }
        this.officeAny.sortBuilding();
        this.offices.add(0, this.officeAny);
    }

    public void setOffices(List<Office> offices) {
        this.offices = offices;
    }

    public Office getOfficeAny() {
        return this.officeAny;
    }

    public String toString() {
        return this.descCountry;
    }

    public List<Office> getOfficesOriginal() {
        return this.officesOriginal;
    }

    public static Country generateDefault() {
        return new Country("-1", "Any");
    }

    /**
     * Does nothing until regenerate has created officeAny.
     */
    public void addBuilding(List<Building> buildings) {
        if (this.officeAny != null) {
            this.officeAny.addBuildings(buildings);
        }
    }

    /**
     * Appends the given Office references themselves, so the same objects end up shared between
     * several lists.
     */
    public void addOffices(List<Office> offices) {
        if (this.offices == null) {
            this.offices = new ArrayList<>();
        }
        this.offices.addAll(offices);
    }

    /**
     * Both lists follow Office's natural ordering, and that ordering also decides where officeAny
     * lands.
     */
    public void sortOffices() {
        Collections.sort(this.offices);
        Collections.sort(this.officesOriginal);
    }
}
