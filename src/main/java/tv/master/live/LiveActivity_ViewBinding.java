/*
 * Binds LiveActivity's view fields to views found by id under a root view, and attaches debounced
 * click handlers to two buttons that call back into the activity. The constructor fills every
 * field at once and keeps the two clickable views. unbind later clears the same fields and
 * listeners, and it can run only once because the first call drops the target. Both methods are
 * meant for the UI thread.
 */
package tv.master.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.live.multi_training.multi_picture.MultiPictureView;
import tv.master.ui.AutoAspectFrameLayout;
import tv.master.ui.CountdownCircleView;
import tv.master.ui.YaoGuoButton;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which also marks the binding as cleared.
   */
  private LiveActivity target;
  private View moreButtonView;
  private View joinButtonView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field text appears only in that error message.
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", AutoAspectFrameLayout.class);
    target.layout_normalGift = Utils.findRequiredViewAsType(source, R.id.layout_normal_gift, "field 'layout_normalGift'", LinearLayout.class);
    target.layout_freeGift = Utils.findRequiredViewAsType(source, R.id.layout_free_gift, "field 'layout_freeGift'", FrameLayout.class);
    target.layout_bigGift = Utils.findRequiredViewAsType(source, R.id.layout_big_gift, "field 'layout_bigGift'", FrameLayout.class);
    target.mLinkMicConnectView = Utils.findRequiredView(source,R.id.layout_link_mic_sub_presenter, "field 'mLinkMicConnectView'");
    target.layout_multiTrainingAvatarContainer = Utils.findRequiredView(source, R.id.layout_multi_training_avatar_container, "field 'layout_multiTrainingAvatarContainer'");
    target.tv_multiTrainingCount = Utils.findRequiredViewAsType(source, R.id.tv_multi_training_count, "field 'tv_multiTrainingCount'", TextView.class);
    View view;
    // The view is looked up once and used both for the field and for the click listener, so the
    // field and the handler always refer to the same button.
    view = Utils.findRequiredView(source, R.id.btn_multi_training_more, "field 'btn_multiTrainingMore' and method 'clickWatchMoreMultiTraining'");
    target.btn_multiTrainingMore = Utils.castView(view, R.id.btn_multi_training_more, "field 'btn_multiTrainingMore'", YaoGuoButton.class);
    // Kept so that unbind() can detach the click listener later.
    moreButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls clickWatchMoreMultiTraining once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        // This anonymous listener captures target, which is why unbind must detach it.
        target.clickWatchMoreMultiTraining();
      }
    });
    target.layout_multiTrainingAvatarList = Utils.findRequiredViewAsType(source, R.id.layout_multi_training_avatar, "field 'layout_multiTrainingAvatarList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_multi_training_join, "field 'tv_multiTrainingJoin' and method 'clickJoinMultiTraining'");
    target.tv_multiTrainingJoin = Utils.castView(view, R.id.tv_btn_multi_training_join, "field 'tv_multiTrainingJoin'", TextView.class);
    joinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.clickJoinMultiTraining();
      }
    });
    target.layout_multiTrainingPartContainer = Utils.findRequiredViewAsType(source, R.id.layout_multi_training_participant_container, "field 'layout_multiTrainingPartContainer'", MultiPictureView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_room_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLiveRoot = Utils.findRequiredViewAsType(source, R.id.live_root, "field 'mLiveRoot'", RelativeLayout.class);
    // Fields bound with findRequiredView keep the plain View type, while those bound with
    // findRequiredViewAsType are checked against the given class.
    target.mBtnFocusOnTraining = Utils.findRequiredView(source, R.id.btn_training_focus, "field 'mBtnFocusOnTraining'");
    target.mBtnFocusOnLive = Utils.findRequiredView(source, R.id.btn_training_focus_on_live, "field 'mBtnFocusOnLive'");
    target.mNextStageCountdownLayout = Utils.findRequiredView(source, R.id.training_next_stage_countdown_layout, "field 'mNextStageCountdownLayout'");
    target.mNextStageCountdownView = Utils.findRequiredViewAsType(source, R.id.training_next_stage_countdown, "field 'mNextStageCountdownView'", CountdownCircleView.class);
    target.mNextStageCountdownDescView = Utils.findRequiredView(source, R.id.training_next_stage_desc_text, "field 'mNextStageCountdownDescView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    target.mPlayerContainer = null;
    target.layout_normalGift = null;
    target.layout_freeGift = null;
    target.layout_bigGift = null;
    target.mLinkMicConnectView = null;
    target.layout_multiTrainingAvatarContainer = null;
    target.tv_multiTrainingCount = null;
    target.btn_multiTrainingMore = null;
    target.layout_multiTrainingAvatarList = null;
    target.tv_multiTrainingJoin = null;
    target.layout_multiTrainingPartContainer = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLiveRoot = null;
    target.mBtnFocusOnTraining = null;
    target.mBtnFocusOnLive = null;
    target.mNextStageCountdownLayout = null;
    target.mNextStageCountdownView = null;
    target.mNextStageCountdownDescView = null;

    // Removing the listeners drops their captured reference to the activity; without this step the
    // buttons would keep the activity reachable.
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
  }
}
