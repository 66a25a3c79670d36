/*
 * Models one office read from JSON by Gson, with its buildings, a back-link to its country, and a
 * position in that country's list that Pais sets. Offices order by name, except that an office
 * with id "-1" goes first; Pais gives its catch-all office that id.
 */
package com.quadevio.nomadic.data.source.remote.model.rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Oficina implements Comparable{
    @SerializedName("idOficina")
    @Expose
    private String idOficina;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Not read from JSON; Pais.regenerate and Pais.sortOficinas set it to the office's index.
     */
    private int position;

    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }

    @SerializedName("listBuilding")
    @Expose
    private List<Building> buildingList = null;
    private Pais pais;

    public String getIdOficina() {
        return idOficina;
    }

    public void setIdOficina(String idOficina) {
        this.idOficina = idOficina;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Building> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(List<Building> buildingList) {
        this.buildingList = buildingList;
    }

    /**
     * buildingList must be non-null here; addBuildings creates it when it is missing.
     */
    public void sortBuilding(){
        Collections.sort(buildingList);
    }

    public void addBuildings(List<Building> buildings) {
        if (buildingList==null){
            buildingList= new ArrayList<>();
        }
        buildingList.addAll(buildings);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(Object o) {
        Oficina oficina= (Oficina)o;
        // The "-1" checks put the catch-all office ahead of named ones; other names compare
        // case-sensitively with String.compareTo.
        if(idOficina.equals("-1")) return -1;
        if(oficina.idOficina.equals("-1")) return 1;
        return name.compareTo(oficina.name);
    }
}
