/*
 * Models a country read from JSON by Gson, with its offices, and builds a catch-all office from
 * them. regenerate links each office back to the country, numbers it, sorts its buildings and
 * pools all buildings into oficinaAny. sortOficinas then orders both office lists and renumbers
 * them. regenerate must run first, since sortOficinas sorts the list that regenerate creates.
 */
package com.quadevio.nomadic.data.source.remote.model.rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * clase puente para reservar la información de paises con sus oficinas
 */
public class Pais implements Comparable{
    @SerializedName("listOficina")
    @Expose
    private List<Oficina> oficinaList = null;
    /**
     * Filled by regenerate with the same Oficina objects as oficinaList; null until then.
     */
    private List<Oficina> oficinasOriginal=null;
    private Integer id;
    public Oficina oficinaAny;

    public Pais(Integer id, String name) {
        this.id=id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public List<Oficina> getOficinaList() {
        return oficinaList;
    }

    public void setOficinaList(List<Oficina> oficinaList) {
        this.oficinaList = oficinaList;
    }
    /**
     * oficinaList must be set. Example: offices with 2 and 3 buildings give oficinaAny 5
     * buildings, sorted together. oficinaAny is not itself added to oficinaList.
     */
    public void regenerate(boolean condicionExtra){
        oficinasOriginal= new ArrayList<>();
        oficinaAny=new Oficina();
        oficinaAny.setIdOficina("-1");
        oficinaAny.setName("Cualquiera");
        // Starting from an empty list means the catch-all office can still be sorted when no
        // office has buildings.
        oficinaAny.addBuildings(new ArrayList<Building>());
        for( int j = 0; j < oficinaList.size(); j++){
            Oficina oficina = oficinaList.get(j);
            oficina.setPais(this);
            oficina.setPosition(j);
            oficina.sortBuilding();
            oficinaAny.addBuildings(oficina.getBuildingList());
            oficinasOriginal.add(oficina);
        }
        oficinaAny.sortBuilding();
    }
    public void setOficinas(List<Oficina> oficinas) {
        oficinaList=oficinas;
    }

    public Oficina getOficinaAny() {
        return oficinaAny;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public List<Oficina> getOficinasOriginal() {
        return oficinasOriginal;
    }
    public static Pais generateDefault() {
        return new Pais(-1,"Any");
    }

    /**
     * Does nothing until regenerate has created oficinaAny.
     */
    public void addBuilding(List<Building> building) {
        if (this.oficinaAny != null) {
            this.oficinaAny.addBuildings(building);
        }

    }

    public void addOficinas(List<Oficina> oficinas) {
        if (oficinaList==null){
            oficinaList=new ArrayList<Oficina>();
        }
        oficinaList.addAll(oficinas);
    }

    public void sortOficinas(){
        Collections.sort(oficinaList);
        Collections.sort(oficinasOriginal);
        // Positions set in regenerate follow input order; this loop replaces them with sorted
        // indexes.
        for(int i=0;i<oficinaList.size();i++){
            oficinaList.get(i).setPosition(i);
        }
    }

    @Override
    public int compareTo(Object o) {
        Pais pais= (Pais)o;
        // A name of "-1" sorts first; other names compare case-sensitively with String.compareTo.
        if(name.equals("-1")) return -1;
        if(pais.name.equals("-1")) return 1;
        return name.compareTo(pais.name);
    }
}
