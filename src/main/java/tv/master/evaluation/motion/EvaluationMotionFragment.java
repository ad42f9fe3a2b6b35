/*
 * Shows one motion evaluation item as a lazily loaded fragment: a video with overlay controls,
 * followed by a column of option buttons. initData passes the page index to the presenter, and
 * lazyLoad asks the presenter to load the item; the presenter answers through showTitle, showCover
 * and showOptions. Option taps go to the presenter, and then every option view is re-synced from
 * the presenter's selection state. Video callbacks and visibility changes switch the play button,
 * tip, mask, spinner and cover between an idle look, a loading look and a playing look.
 */
package tv.master.evaluation.motion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.basemvp.fragment.LazyMVPFragment;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.EvaluationOption;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;
import tv.master.video.ui.VodVideoView;
import com.duowan.ark.util.NetworkUtil;

public class EvaluationMotionFragment extends LazyMVPFragment<EvaluationMotionPresenter> implements EvaluationMotionContract.View {
    /**
     * Bundle key for the item's position. newInstance writes it and the presenter reads it back in
     * readArguments.
     */
    public static final String ARG_INDEX = "index";
    @BindView(R.id.videoview)
    public VodVideoView videoView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.layout_root)
    public ViewGroup layout_root;
    @BindView(R.id.layout_mask)
    public View layout_mask;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.pb_loading)
    public ProgressBar pb_videoLoading;

    /**
     * Option views created by showOptions, kept so that resetState can update their selected flag;
     * the list itself is built in initData.
     */
    private List<TextView> optionViews;
    /**
     * One LayoutParams instance shared by every option button: 255 by 40 dp with a 20 dp bottom
     * margin, converted to pixels once in initData.
     */
    private LinearLayout.LayoutParams optionLayoutParams;
    /**
     * Maps player events onto the overlay views. The cover is hidden only once playback begins,
     * and it is shown again on stop or completion.
     */
    private final VodVideoView.PlaybackListener videoListener = new VodVideoView.PlaybackListener() {
        @Override
        public void onError() {
        }

        @Override
        public void onFirstFrame() {
            iv_play.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            layout_mask.setVisibility(View.VISIBLE);
            pb_videoLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPlayBegin() {
            iv_play.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            layout_mask.setVisibility(View.GONE);
            pb_videoLoading.setVisibility(View.GONE);
            iv_cover.setVisibility(View.GONE);
        }

        @Override
        public void onPlaying() {
            iv_play.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            layout_mask.setVisibility(View.GONE);
            pb_videoLoading.setVisibility(View.GONE);
            iv_cover.setVisibility(View.GONE);
        }

        @Override
        public void onPlayPaused() {
            iv_play.setVisibility(View.VISIBLE);
            layout_mask.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
            pb_videoLoading.setVisibility(View.GONE);
        }

        @Override
        public void onPlayStopped() {
            // Resets the icon so that the button shows play again after playback has stopped.
            iv_play.setImageResource(R.drawable.ic_evaluation_motion_play);
            iv_play.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            layout_mask.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.VISIBLE);
            pb_videoLoading.setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
            iv_play.setImageResource(R.drawable.ic_evaluation_motion_play);
            iv_play.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            layout_mask.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.VISIBLE);
            pb_videoLoading.setVisibility(View.GONE);
        }
    };
    /**
     * Each option view carries its EvaluationOption as a tag, set in createOptionView. A tap reads
     * that tag and toggles the option in the presenter.
     */
    private final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EvaluationOption option = (EvaluationOption) v.getTag();
            if (presenter.isSelected(option)) {
                presenter.deselectOption(option);
            } else {
                presenter.selectOption(option);
            }
            // Re-reads every option's selection from the presenter rather than flipping only the
            // tapped view, so each view shows exactly what isSelected reports after the change.
            resetState();
        }
    };

    /**
     * Puts the index into the arguments Bundle, which Android restores when the fragment is
     * recreated.
     */
    public static EvaluationMotionFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        EvaluationMotionFragment fragment = new EvaluationMotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluation_motion;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before lazyLoad, because loadMotion uses the index read here; the arguments are
        // expected to come from newInstance.
        presenter.readArguments(getArguments());
        videoView.setPlayListener(videoListener);

        // dip2px converts dp values to pixels for the device's screen density.
        optionLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 255.0F), DensityUtil.dip2px(getContext(), 40.0F));
        optionLayoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 20.0F);
        optionViews = new ArrayList<>();
    }

    @Override
    public void lazyLoad() {
        presenter.loadMotion();
    }

    @Override
    public void onVisible() {
        iv_play.setVisibility(View.VISIBLE);
        tv_tip.setVisibility(View.VISIBLE);
        layout_mask.setVisibility(View.VISIBLE);
        iv_cover.setVisibility(View.VISIBLE);

        presenter.submit();
    }

    @Override
    public void onInvisible() {
        videoView.stop();
        presenter.onPlayEnded();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a player that is actually playing.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null-checked because the view binding's unbind sets this field to null.
        if (videoView != null) {
            videoView.stop();
        }
    }

    @OnClick(R.id.iv_play)
    public void clickPlay() {
        // Without a network connection, a short error toast is shown and the overlay stays
        // unchanged.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtils.showMessageShort("网络异常,请重试!");
            return;
        }
        // Hides the play button and tip and shows the spinner; the listener's first-frame and
        // play-begin callbacks then take over the overlay.
        iv_play.setVisibility(View.GONE);
        tv_tip.setVisibility(View.GONE);
        pb_videoLoading.setVisibility(View.VISIBLE);
        // The URL comes from the loaded motion, so this relies on loadMotion having already run.
        videoView.play(presenter.getVideoUrl());
    }

    @Override
    public void showTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void showCover(String url) {
        LifecycleImageLoader.displayImage(this, url, iv_cover);
    }

    @Override
    public void showOptions(List<EvaluationOption> options) {
        if (optionViews != null) {
            optionViews.clear();
        }
        for (EvaluationOption option : options) {
            TextView optionView = createOptionView(option);
            optionViews.add(optionView);
            layout_root.addView(optionView);
        }
    }

    @Override
    public void closePage() {
        // getActivity returns null when the fragment is detached, and in that case nothing is
        // closed.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private TextView createOptionView(EvaluationOption option) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(optionLayoutParams);
        textView.setGravity(Gravity.CENTER);
        // The text colour comes from a colour state list, so it follows the view's state flags,
        // including the selected flag set below.
        textView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.drawable_text_evaluation_tag));
        textView.setBackgroundResource(R.drawable.drawable_btn_evaluation_question);
        textView.setText(option.title);
        // The tag links the view back to its option for both the click listener and resetState.
        textView.setTag(option);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setOnClickListener(optionClickListener);

        // Starts from the presenter's current selection, so an option that was already chosen
        // shows as selected when the views are rebuilt.
        if (presenter.isSelected(option)) {
            textView.setSelected(true);
        }
        return textView;
    }

    /**
     * Skipped when initData has not yet created the list.
     */
    private void resetState() {
        if (optionViews != null) {
            for (TextView optionView : optionViews) {
                EvaluationOption option = (EvaluationOption) optionView.getTag();
                optionView.setSelected(presenter.isSelected(option));
            }
        }
    }
}
