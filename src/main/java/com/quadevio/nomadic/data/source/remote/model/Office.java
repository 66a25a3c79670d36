/*
 * Gson model of an office: an id, a name and a list of Building, plus a countryId field with no
 * Gson annotations that is set through setCountryId. compareTo puts the "-1" office first and
 * orders the rest by descName, and sortBuilding sorts the buildings in place.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An office of a country and its buildings. The "-1" office stands for any office; countryId is
 * set on the client by Country.regenerate.
 */
public class Office implements Comparable<Office> {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("descName")
    @Expose
    private String descName;
    /**
     * Gson creates Office through its default constructor, so this list starts as an empty
     * ArrayList and addBuildings works even when the JSON has no buildings key.
     */
    @SerializedName("buildings")
    @Expose
    private List<Building> buildings = new ArrayList<>();
    private String countryId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescName() {
        return descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public List<Building> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<Building> buildings) {
        this.buildings = buildings;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void sortBuilding() {
        // Sorts the current list in place with Building.compareTo, that is, by descName.
        Collections.sort(buildings);
    }

    public void addBuildings(List<Building> buildings) {
        // Appends to whatever list is held at the time, including one set through setBuildings.
        this.buildings.addAll(buildings);
    }

    @Override
    public int compareTo(Office office) {
        // For example, ids "-1", "B" named Zaragoza and "A" named Bilbao sort as -1, Bilbao,
        // Zaragoza; both ids must be non-null.
        if (id.equals("-1")) return -1;
        if (office.id.equals("-1")) return 1;
        return descName.compareTo(office.descName);
    }

    @Override
    public String toString() {
        return descName;
    }
}
