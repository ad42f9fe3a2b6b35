/*
 * Presenter variant of the four-column grid with its own placeholder and the countdown text shown,
 * taking its click listener from a host that implements OnPictureClickListener.
 */
package tv.master.live.multi_training.multi_picture;

import android.content.Context;

import tv.master.R;

public class PresenterPictureFragment extends FourColumnPictureFragment {

    public static BasePictureFragment newPresenterInstance(int w, int h) {
        BasePictureFragment fragment = new PresenterPictureFragment();
        return BasePictureFragment.withSize(fragment, w, h);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPictureClickListener) {
            listener = (OnPictureClickListener) context;
        }
    }

    @Override
    protected int getPlaceholderRes() {
        return R.drawable.picture_presenter_default;
    }

    @Override
    protected boolean showsCountdown() {
        // Turns on the countdown text and the wait and detect visibility switching in the base
        // class.
        return true;
    }
}
