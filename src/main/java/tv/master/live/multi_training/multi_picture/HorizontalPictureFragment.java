/*
 * Places six picture slots in a single row of a six-column grid with the landscape audience item
 * layout; newInstance sets the decode size through withSize.
 */
package tv.master.live.multi_training.multi_picture;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import tv.master.R;

public class HorizontalPictureFragment extends BasePictureFragment {

    public static BasePictureFragment newInstance(int w, int h) {
        BasePictureFragment fragment = new HorizontalPictureFragment();
        return BasePictureFragment.withSize(fragment, w, h);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_multi_picture_horizontal;
    }

    @Override
    protected int getPictureCount() {
        // Matches the six columns below, so every slot fits in one row.
        return 6;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_picture_land_audience;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 6);
    }
}
