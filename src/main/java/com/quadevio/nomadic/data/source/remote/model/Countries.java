/*
 * Holds the country and office catalogue and adds a synthetic "Cualquiera" country with id -1.
 * setContriesList prepares each country by adding its own aggregate office, stamping country ids
 * and sorting, and merges every real office into countryAny, which it puts first in countriesList.
 * Office lookups search only the real countries in countriesOriginal, while lookup by country id
 * also finds countryAny.
 */
package com.quadevio.nomadic.data.source.remote.model;

import java.util.ArrayList;
import java.util.List;

public class Countries {
    private List<Country> countriesList = new ArrayList<>();
    private List<Country> countriesOriginal = new ArrayList<>();
    private Country countryAny;

    public List<Country> getCountriesList() {
        return countriesList;
    }

    /**
     * Expects at least one country, each with a non-null offices list. countryAny's office list is
     * created only by addOffices inside the loop, and regenerate iterates offices directly.
     */
    public void setContriesList(List<Country> contriesList) {
        int i;
        this.countryAny = new Country("-1", "Cualquiera");
        this.countriesList = new ArrayList<>();
        this.countriesOriginal = new ArrayList<>();
        for (i = 0; i < contriesList.size(); i++) {
            Country country = contriesList.get(i);
            // Passing true stamps this country's id onto its offices. countryAny later uses false,
            // so those shared Office objects keep their real country id.
            country.regenerate(true);
            country.sortOffices();
            this.countriesList.add(country);
            this.countriesOriginal.add(country);
            // Passes officesOriginal, which leaves out the aggregate office that regenerate just
            // inserted, so only real offices are merged into countryAny.
            this.countryAny.addOffices(country.getOfficesOriginal());
        }
        this.countryAny.regenerate(false);
        this.countryAny.sortOffices();
        this.countriesList.add(0, this.countryAny);
    }

    public Office getOffice(String officeId) {
        for (int i = 0; i < this.countriesOriginal.size(); i++) {
            Country country = this.countriesOriginal.get(i);
            for (int j = 0; j < country.getOffices().size(); j++) {
                Office office = (Office) country.getOffices().get(j);
                if (office.getId().equals(officeId)) {
                    return office;
                }
            }
        }
        return null;
    }

    /**
     * Searches only countriesOriginal, so the aggregate is skipped and the office's own country
     * is returned.
     */
    public Country getCountryByOfficeId(String officeId) {
        for (int i = 0; i < this.countriesOriginal.size(); i++) {
            Country country = this.countriesOriginal.get(i);
            for (int j = 0; j < country.getOffices().size(); j++) {
                if (((Office) country.getOffices().get(j)).getId().equals(officeId)) {
                    return country;
                }
            }
        }
        return null;
    }

    public Country getCountryAny() {
        return this.countryAny;
    }

    public void setCountryAny(Country countryAny) {
        this.countryAny = countryAny;
    }

    public Country getCountry(String countryId) {
        for (int i = 0; i < this.countriesList.size(); i++) {
            Country country = this.countriesList.get(i);
            if (country.getId().equals(countryId)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Returns the office's position in its own country's offices list, and that list includes the
     * aggregate entry. A country that is not found, which makes country null and is caught, or an
     * id with no match both yield 0.
     */
    public int getOfficeIndex(Office office) {
        Country country = getCountry(office.getCountryId());
        int i = 0;
        try {
            while (i < country.getOffices().size()) {
                if (((Office) country.getOffices().get(i)).getId().equals(office.getId())) {
                    return i;
                }
                i++;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
