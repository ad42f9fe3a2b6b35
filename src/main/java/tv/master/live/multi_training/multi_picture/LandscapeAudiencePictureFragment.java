/*
 * Six-slot, two-column landscape grid that also takes its click listener from the host when the
 * host implements OnPictureClickListener.
 */
package tv.master.live.multi_training.multi_picture;

import android.content.Context;

import tv.master.R;

public class LandscapeAudiencePictureFragment extends LandscapeGridPictureFragment {

    public static BasePictureFragment newInstance(int w, int h) {
        BasePictureFragment fragment = new LandscapeAudiencePictureFragment();
        return BasePictureFragment.withSize(fragment, w, h);
    }

    @Override
    protected int getPlaceholderRes() {
        return R.drawable.picture_default;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without such a host the listener stays null and taps do nothing.
        if (context instanceof OnPictureClickListener) {
            listener = (OnPictureClickListener) context;
        }
    }
}
