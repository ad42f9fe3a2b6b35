package tv.master.countrycodeselector;

/**
 * A country or region of the selector: its ISO 3166 code and its name in the user's language.
 */
public class Country {

    public final String code;
    public final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " (" + code + ")";
    }
}
