package tv.master.main.tutor.adapter;

import android.content.Context;

/**
 * The tutor list's header (type 4): its search button.
 */
public class TutorHeaderDelegate extends SearchAdapter {

    public TutorHeaderDelegate(Context context) {
        super(context);
    }
}
