/*
 * Gson model of a building, holding its address, floors, coordinates, photo and number of
 * available workplaces. compareTo sorts buildings by descName, and toString shows the same name.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A building of an office, with its floors and areas; same keys as BuildingResponse.
 */
public class Building implements Comparable<Building> {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("descName")
    @Expose
    private String descName;
    @SerializedName("descAddress")
    @Expose
    private String descAddress;
    @SerializedName("descCity")
    @Expose
    private String descCity;
    @SerializedName("buildingFloor")
    @Expose
    private List<BuildingFloor> buildingFloor;
    /**
     * This is a boxed Double, so a missing coordinate stays null rather than 0.0, and callers must
     * check it before unboxing.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * A plain int, so an absent key reads as 0.
     */
    @SerializedName("availableWorkplaces")
    @Expose
    private int availableWorkplaces;

    public int getId() {
        return id;
    }

    public String getDescName() {
        return descName;
    }

    public String getDescAddress() {
        return descAddress;
    }

    public String getDescCity() {
        return descCity;
    }

    public List<BuildingFloor> getBuildingFloor() {
        return buildingFloor;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPhoto() {
        return photo;
    }

    /** "city - name", as the office list shows and sorts the buildings. */
    public String getDescCityAndName() {
        // Plain concatenation, so a null city gives "null - Name".
        return descCity + " - " + descName;
    }

    public int getAvailableWorkplaces() {
        return availableWorkplaces;
    }

    @Override
    public int compareTo(Building building) {
        // Case-sensitive String order on descName alone, so "Zeta" sorts before "alpha"; a null
        // descName on either side throws NullPointerException.
        return descName.compareTo(building.descName);
    }

    @Override
    public String toString() {
        return descName;
    }
}
