/*
 * Slides a search bar vertically with translationY, where 0 is fully shown and minus its measured
 * height is fully hidden. Subclasses feed in scroll events and call the protected show, hide, set
 * and cancel methods. The two animators exist only after the posted measurement runs, so show and
 * hide do nothing before the first layout. One listener shared by both animators keeps
 * mIsRunningAnim, which stops a new animation from starting while either one runs.
 */
package tv.master.ui.searchcontroller;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import tv.master.R;

public class BaseSearchLayoutController {
    private static final int ANIM_DURATION = 150;
    // 最小的反应距离
    protected static final int MIN_REACTIVE_DISTANCE = 10;
    /**
     * Stays 0 until the posted runnable measures the layout. While it is 0, isSearchLayoutHidden
     * holds for any translation at or below 0.
     */
    private int mSearchLayoutHeight;
    private final View mSearchLayout;
    private final TextView mSearchTv;

    private boolean mIsRunningAnim = false;

    private ObjectAnimator mShowAnimator;
    private ObjectAnimator mHideAnimator;

    private View.OnClickListener mOnClickListener;

    public BaseSearchLayoutController(View searchLayout) {
        mSearchLayout = searchLayout;
        mSearchTv = (TextView)mSearchLayout.findViewById(R.id.search_text);
        // Forwards through the field instead of registering the caller's listener directly, so
        // setOnClickListener can be called later or changed at any time. With no listener set, the
        // click is dropped.
        mSearchLayout.findViewById(R.id.search_clickable_ll)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            });

        // Posted so that it runs after layout, because before the first measure pass the measured
        // height is still 0.
        mSearchLayout.post(new Runnable() {
            @Override
            public void run() {
                mSearchLayoutHeight = mSearchLayout.getMeasuredHeight();

                // 初始化动画
                mShowAnimator = ObjectAnimator.ofFloat(mSearchLayout, View.TRANSLATION_Y, -mSearchLayoutHeight, 0);
                mShowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                mShowAnimator.setDuration(ANIM_DURATION);
                mShowAnimator.addListener(mAnimatorListener);

                mHideAnimator = ObjectAnimator.ofFloat(mSearchLayout, View.TRANSLATION_Y, 0, -mSearchLayoutHeight);
                mHideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                mHideAnimator.setDuration(ANIM_DURATION);
                mHideAnimator.addListener(mAnimatorListener);
            }
        });

    }

    // 记录动画是否正在执行
    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mIsRunningAnim = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mIsRunningAnim = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mIsRunningAnim = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    protected int getSearchLayoutHeight() {
        return mSearchLayoutHeight;
    }

    protected float getSearchLayoutTranslationY() {
        return mSearchLayout.getTranslationY();
    }

    // translationY不超过0
    protected void setSearchLayoutTranslationY(int transY) {
        // Clamps so the bar never moves below its resting place: 25 becomes 0, and -40 stays -40.
        // No lower bound applies.
        transY = transY > 0 ? 0 : transY;
        mSearchLayout.setTranslationY(transY);
    }

    protected void showSearchLayout() {
        // Does nothing when the bar is already shown, when an animation is running, or before the
        // animators exist, so repeated scroll events don't restart it.
        if (!isSearchLayoutShown() && !mIsRunningAnim && mShowAnimator != null) {
            mShowAnimator.start();
        }
    }

    protected void hideSearchLayout() {
        if (!isSearchLayoutHidden() && !mIsRunningAnim && mHideAnimator != null) {
            mHideAnimator.start();
        }
    }

    protected void cancelAnim() {
        // Cancelling fires onAnimationCancel, which clears mIsRunningAnim so the next show or hide
        // can start.
        if (mIsRunningAnim) {
            if (mShowAnimator != null) {
                mShowAnimator.cancel();
            }
            if (mHideAnimator != null) {
                mHideAnimator.cancel();
            }
        }
    }

    protected boolean isSearchLayoutShown() {
        // This is an exact comparison. A partial offset such as -1 counts as not shown, and it
        // counts as hidden only at or past the full height.
        return mSearchLayout.getTranslationY() == 0;
    }

    protected boolean isSearchLayoutHidden() {
        return mSearchLayout.getTranslationY() <= -mSearchLayoutHeight;
    }

    public void setSearchText(CharSequence searchText) {
        mSearchTv.setText(searchText);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public enum ScrollDirection {
        UP, DOWN, NONE
    }
}
