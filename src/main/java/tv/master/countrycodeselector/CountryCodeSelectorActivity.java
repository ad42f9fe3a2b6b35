/*
 * Hosts a CountryCodeSelectorFragment built from the launching Intent. The screen closes when a
 * country is chosen, or when the home item or the back view is clicked. It registers with ArkUtils
 * in onCreate so that its @IASlot handler receives CountryCodeSelectorEvent, and it unregisters in
 * onDestroy.
 */
package tv.master.countrycodeselector;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.signal.IASlot;

import tv.master.swipeback.SwipeBackActivity;

public class CountryCodeSelectorActivity extends SwipeBackActivity {

    /**
     * Any CountryCodeSelectorEvent that is received closes this screen; the event's country is not
     * read here.
     */
    @IASlot
    public void onCountryCodeSelected(CountryCodeSelectorEvent event) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ArkUtils.register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccs_activity_country_selector);
        setTitle(R.string.ccs_choose_a_country);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, CountryCodeSelectorFragment.newInstance(getIntent())).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean ret;
        switch (item.getItemId()) {
            // The toolbar home arrow closes the screen and returns true to mark the item as
            // handled.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    /**
     * Public, with a single View parameter, which is the signature Android needs for a handler
     * named in a layout's onClick attribute.
     */
    public void onBackClick(View view) {
        finish();
    }
}
