/*
 * Gson model of a building in the meeting-room structure: its name and a list of Planta under the
 * "plantas" key. compareTo orders by name in case-sensitive String order, and toString shows the
 * name.
 */
package com.quadevio.nomadic.data.source.remote.model.rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A building of the meeting rooms' structure and its floors; same keys as RoomBuildingResponse.
 */
public class Building implements Comparable<Building> {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("plantas")
    @Expose
    private List<Planta> plantas;

    public String getName() {
        return name;
    }

    public List<Planta> getPlantas() {
        return plantas;
    }

    @Override
    public int compareTo(Building building) {
        // A null name on either side throws NullPointerException.
        return name.compareTo(building.name);
    }

    @Override
    public String toString() {
        return name;
    }
}
