package tv.master.main.tutor.adapter;

import android.content.Context;

/**
 * The tutor list's banner section (type 3): all of its banners in one turning banner.
 */
public class TutorSectionDelegate extends BannerAdapter {

    public TutorSectionDelegate(Context context) {
        super(context);
    }
}
