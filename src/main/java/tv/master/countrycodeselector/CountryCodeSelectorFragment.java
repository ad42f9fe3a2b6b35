/*
 * Builds its list from the ISO country codes that Locale knows, names each in the default locale
 * and sorts by that name. A tap wraps the tapped Country in an event and passes it to
 * ArkUtils.send.
 */
package tv.master.countrycodeselector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.duowan.ark.ArkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lists the countries and regions by name; a tap posts a CountryCodeSelectorEvent with the chosen
 * one. The launching intent's extras become the arguments.
 */
public class CountryCodeSelectorFragment extends ListFragment {

    public static CountryCodeSelectorFragment newInstance(Intent intent) {
        CountryCodeSelectorFragment fragment = new CountryCodeSelectorFragment();
        // Falls back to an empty bundle, so getArguments is not null even without an intent or
        // extras.
        fragment.setArguments(intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // A locale with an empty language and this country code gives the region's name in the
            // default locale.
            countries.add(new Country(code, new Locale("", code).getDisplayCountry()));
        }
        // Uses plain String comparison, so the order follows char values, not the locale's
        // collation.
        Collections.sort(countries, (a, b) -> a.name.compareTo(b.name));
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, countries));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ArkUtils.send(new CountryCodeSelectorEvent((Country) l.getItemAtPosition(position)));
    }
}
