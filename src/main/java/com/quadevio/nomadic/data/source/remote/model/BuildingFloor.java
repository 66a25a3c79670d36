package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A floor of a building and its areas; same keys as FloorResponse.
 */
public class BuildingFloor {
    @SerializedName("descFloor")
    @Expose
    private String descFloor;
    @SerializedName("area")
    @Expose
    private List<Area> area;

    public String getDescFloor() {
        return descFloor;
    }

    public List<Area> getArea() {
        return area;
    }

    public void setArea(List<Area> area) {
        this.area = area;
    }
}
