/*
 * Arranges six picture slots in a two-column grid with the landscape presenter item layout and the
 * base placeholder.
 */
package tv.master.live.multi_training.multi_picture;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import tv.master.R;

public class LandscapeGridPictureFragment extends BasePictureFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_multi_picture;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_picture_land_presenter;
    }

    @Override
    protected int getPictureCount() {
        return 6;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns over six slots give three rows.
        return new GridLayoutManager(getContext(), 2);
    }
}
