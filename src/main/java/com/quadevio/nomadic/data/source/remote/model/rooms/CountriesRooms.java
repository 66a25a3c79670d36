/*
 * Holds the countries shown to the user and looks up countries and offices in them.
 * setContriesList prepares each country's offices, then sorts the countries and renumbers them.
 * The lookups then find an office, the country that owns an office, or a country by its new id.
 * Both lists hold the same Pais objects, one in the caller's order and one sorted, so a change to
 * a country is seen through both. A fresh placeholder country with id -1 is made on each load.
 */
package com.quadevio.nomadic.data.source.remote.model.rooms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * clase puente para almacenar la información reguerida para
 * mostrarlo al usuario y gestionar parte de la información
 */
public class CountriesRooms {
    private List<Pais> countriesList= new ArrayList<>();
    /**
     * Same objects as countriesList, kept in the order the caller passed them; getOffice walks
     * this list.
     */
    private List<Pais> countriesOriginal= new ArrayList<>();
    private Pais paisAny;

    public List<Pais> getCountriesList() {
        return countriesList;
    }

    /**
     * Each Pais needs a non-null office list. regenerate must run before sortOficinas, because
     * sortOficinas also sorts the office list that regenerate creates. Example: input [Spain,
     * France] sorts to [France, Spain] with ids 0 and 1, so getPais("1") returns Spain.
     */
    public void setContriesList(List<Pais> contriesList) {
        paisAny=new Pais(-1, "Cualquiera");
        this.countriesList = new ArrayList<>();
        this.countriesOriginal = new ArrayList<>();

        for(int i = 0; i < contriesList.size(); i++){
            Pais pais = contriesList.get(i);
            pais.regenerate(true);
            pais.sortOficinas();
            this.countriesList.add(pais);

            countriesOriginal.add(pais);

        }
        Collections.sort(this.countriesList);
        // Ids are overwritten with sorted positions, replacing whatever id each country arrived
        // with.
        for(int i = 0; i < contriesList.size(); i++) {
            this.countriesList.get(i).setId(i);
        }
    }

    /**
     * Returns the first office whose id matches, or null if none matches or there are no
     * countries.
     */
    public Oficina getOffice(String idOffice){
        for(int i = 0; i < countriesOriginal.size(); i++){
            Pais pais = countriesOriginal.get(i);

            for( int j = 0; j < pais.getOficinaList().size(); j++){
                Oficina oficina = pais.getOficinaList().get(j);
                if (oficina.getIdOficina().equals(idOffice)){
                    return oficina;
                }
            }
        }
        return null;
    }
    public Pais getPaisByOfficeId(String idOffice){
        for(int i = 0; i < countriesList.size(); i++){
            Pais pais = countriesList.get(i);

            for( int j = 0; j < pais.getOficinaList().size(); j++){
                Oficina oficina = pais.getOficinaList().get(j);
                if (oficina.getIdOficina().equals(idOffice)){
                    return pais;
                }
            }
        }
        return null;
    }

    public Pais getPaisAny() {
        return paisAny;
    }
    public void setPaisAny(Pais paisAny) {
        this.paisAny = paisAny;
    }
    public Pais getPais(String idCountry) {
        for(int i = 0; i < countriesList.size(); i++){
            Pais pais = countriesList.get(i);

            // Ids are compared as text, so "2" matches id 2 but "02" does not.
            if (String.valueOf(pais.getId()).equals(idCountry)){
                return pais;
            }
        }
        return null;
    }
}
