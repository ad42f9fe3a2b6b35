package tv.master.main.tutor.adapter;

import android.content.Context;

/**
 * The tutor list's single banner (type 2): its cover; a tap opens the banner's target.
 */
public class TutorBannerDelegate extends NormalCategoryAdapter {

    public TutorBannerDelegate(Context context) {
        super(context);
    }
}
