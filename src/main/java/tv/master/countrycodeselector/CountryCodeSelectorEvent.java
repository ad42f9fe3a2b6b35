package tv.master.countrycodeselector;

/**
 * The event when selecting a country.
 */
public class CountryCodeSelectorEvent {

    /** the selected country */
    public Country mCountry;

    /**
     * Keeps the reference passed in; null is not rejected.
     */
    public CountryCodeSelectorEvent(Country country) {
        mCountry = country;
    }

}
