/*
 * Gson model of an area with an int id and a name read from the "id" and "name" keys; toString
 * gives the name, which is null when that key is absent.
 */
package com.quadevio.nomadic.data.source.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An area of a floor; same keys as AreaResponse.
 */
public class Area {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
