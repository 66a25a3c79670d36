package com.quadevio.nomadic.data.source.remote.model.rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A floor of a meeting rooms' building; its name is the floor the rooms are filtered by.
 */
public class Planta {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
