/*
 * Lays out eight picture slots in a four-column grid with the portrait item layout and the base
 * placeholder; newInstance passes the decode size through withSize.
 */
package tv.master.live.multi_training.multi_picture;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import tv.master.R;

public class FourColumnPictureFragment extends BasePictureFragment {

    public static BasePictureFragment newInstance(int w, int h) {
        BasePictureFragment fragment = new FourColumnPictureFragment();
        return BasePictureFragment.withSize(fragment, w, h);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_multi_picture;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_picture;
    }

    @Override
    protected int getPictureCount() {
        // Eight slots over four columns give two full rows.
        return 8;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 4);
    }
}
