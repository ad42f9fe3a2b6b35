/*
 * Hosts one of two picture fragments inside this FrameLayout, found again by fragment tag: a
 * horizontal strip in landscape or a four-column grid in portrait. Cell and box sizes come from
 * the screen size once, at construction, and updateLayout turns them into this view's height and
 * padding. showPictures swaps the fragments and resizes the view in one committed transaction,
 * hidePictures removes both fragments, and setPaddingBottom re-applies the layout for the last
 * shown orientation.
 */
package tv.master.live.multi_training.multi_picture;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.master.util.DensityUtil;

/**
 * 多人画面View
 */

public class MultiPictureView extends FrameLayout {

    // Fragment TAG
    private static final String landTag = "tag_picture_live_land";
    private static final String portraitTag = "tag_picture_live_portrait";
    /**
     * Holds the last orientation passed to showPictures and is false until then, so
     * setPaddingBottom before any show sizes the view for portrait.
     */
    private boolean landscape;

    private int landHeight;
    private int portraitLayoutHeight;

    private int portraitWidth;

    private int portraitHeight;
    private int portraitBoxHeight;

    private int cellWidth;
    private int cellHeight;
    private FragmentActivity activity;
    private int paddingBottom;

    public MultiPictureView(@NonNull Context context) {
        this(context, null);
    }

    public MultiPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSizes(context);
    }

    private void initSizes(Context context) {
        // The view must be created with a FragmentActivity context, or this cast throws.
        this.activity = (FragmentActivity) context;

        // Landscape cells take the screen height less 2dp, split into six, at 4:3. For a 1920 px
        // height with 2dp = 6 px, the width is (1920-6)/6 = 319 and the height 319*3/4 = 239, so
        // landHeight is 245.
        cellWidth = (DensityUtil.getScreenHeight(this.activity) - DensityUtil.dip2px(this.activity, 2)) / 6;
        cellHeight = cellWidth * 3 / 4;

        landHeight = cellHeight + DensityUtil.dip2px(this.activity, 2);

        // Portrait cells are a quarter of the screen width at 3:4, with two rows per box; a 1080
        // px width gives 270, 360 and 720.
        portraitWidth = DensityUtil.getScreenWidth(activity) / 4;
        portraitHeight = portraitWidth * 4 / 3;
        portraitBoxHeight = portraitHeight * 2;
        portraitLayoutHeight = portraitBoxHeight;
    }

    public void showPictures(boolean landscape) {
        setVisibility(VISIBLE);
        this.landscape = landscape;
        FragmentManager fm = activity.getSupportFragmentManager();
        // Showing one fragment and removing the other share this transaction, and
        // commitNowAllowingStateLoss runs it at once without throwing after state is saved.
        FragmentTransaction ft = fm.beginTransaction();

        if (landscape) {
            updateLayout(true);
            Fragment landFragment = fm.findFragmentByTag(landTag);
            if (landFragment == null) {
                landFragment = DefaultHorizontalPictureFragment.newInstance(320, 240);
            }
            if (landFragment.isAdded()) {
                ft.show(landFragment);
            } else {
                // getId() serves as the container, so this view needs an id for the add to find
                // it.
                ft.add(getId(), landFragment, landTag);
            }

            Fragment portraitFragment = fm.findFragmentByTag(portraitTag);
            if (portraitFragment != null) {
                ft.remove(portraitFragment);
            }
        } else {
            updateLayout(false);
            Fragment portraitFragment = fm.findFragmentByTag(portraitTag);
            if (portraitFragment == null) {
                portraitFragment = DefaultFourColumnPictureFragment.newInstance(240, 320);
            }
            if (portraitFragment.isAdded()) {
                ft.show(portraitFragment);
            } else {
                ft.add(getId(), portraitFragment, portraitTag);
            }

            Fragment landFragment = fm.findFragmentByTag(landTag);
            if (landFragment != null) {
                ft.remove(landFragment);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    private void updateLayout(boolean landscape) {
        int topPadding = DensityUtil.dip2px(activity, 0.5f);
        // paddingBottom is added to the content height so the bottom padding does not shrink the
        // pictures; the 0.5dp top padding is not added.
        int height = landscape ? landHeight + paddingBottom : portraitLayoutHeight + paddingBottom;

        // Needs existing layout params, so the view must already sit inside a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setPadding(0, topPadding, 0, paddingBottom);
        setLayoutParams(lp);
    }

    public void hidePictures() {
        setVisibility(GONE);

        FragmentManager fm = activity.getSupportFragmentManager();
        // Each fragment is removed in its own transaction, and only when it is found.
        Fragment landFragment = fm.findFragmentByTag(landTag);
        if (landFragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(landFragment);
            ft.commitNowAllowingStateLoss();
        }

        Fragment portraitFragment = fm.findFragmentByTag(portraitTag);
        if (portraitFragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(portraitFragment);
            ft.commitNowAllowingStateLoss();
        }
    }

    public int getLayoutHeight(boolean landscape) {
        // Gives the content height only, without the padding that updateLayout adds.
        return landscape ? landHeight : portraitBoxHeight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        updateLayout(landscape);
    }
}
