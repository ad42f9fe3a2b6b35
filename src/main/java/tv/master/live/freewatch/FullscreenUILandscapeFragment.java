/*
 * Drives the landscape full-screen overlay of a live room: top and bottom control bars, barrage
 * input, gift, link-mic, question and multicast buttons, an announcement strip, an error panel
 * with retry, and a free-watch countdown. Clicks and gestures become calls on a host Listener. Rx
 * streams from joinListener and app properties push room state into the views: title, count,
 * subscription, question dot and gift-notice icon. Bar visibility is a small state machine:
 * showControls and hideControls flip controlsVisible and the system UI flags, and a single
 * 5-second timer in hideControlsTimer hides the bars after the last show or touch-up. While
 * isFreeWatch is set, the chat, speech, link-mic and question entry points open a join dialog
 * instead of acting.
 */
package tv.master.live.freewatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.property.Property2;
import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.global.view.MarqueTextView;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.live.LiveActivity;
import tv.master.live.dialog.LandscapeChatFragment;
import tv.master.live.dialog.LandscapeSettingDialog;
import tv.master.live.glbarrage.GLBarrageView;
import tv.master.live.glbarrage.config.BarrageConfig;
import tv.master.live.linkmic.TipPopup;
import tv.master.live.view.PlayerVolumeBrightWidget;
import tv.master.util.DensityUtil;
import tv.master.util.TimeFormatUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * Must be attached to a context that implements Listener; onAttach throws otherwise.
 */
public class FullscreenUILandscapeFragment extends LiveBaseFragment implements View.OnClickListener {

  /**
   * Host callbacks, set in onAttach from the context; most click branches check it for null before
   * use.
   */
  private Listener listener;

  /**
   * Captured in onCreate; the double-tap handler calls onBackPressed on it.
   */
  private Activity activity;

  private View topLine;
  private View bottomLine;
  private View multicastButton;
  private View subscribeButton;
  private ImageView playOperationButton;
  private ImageView barrageSettingButton;
  private ImageView giftSettingButton;
  private TextView barrageText;
  private View sendButton;
  private View speechButton;
  private TipPopup linkMicPrompt;
  private ImageView linkMicButton;
  private GLBarrageView barrageView;
  private View questionDotLand;
  private View errorTips;
  /**
   * Window decor view whose system UI flags showControls and hideControls switch between the show
   * and hide sets from DensityUtil.
   */
  private View decorView;

  /**
   * Mirrors whether the top and bottom bars are shown; toggleControls reads it to decide which way
   * a single tap goes. Starts true.
   */
  private boolean controlsVisible = true;
  /**
   * The one pending auto-hide timer. Every path that schedules, shows, hides or starts a touch
   * disposes the previous one first, so at most one hide is pending.
   */
  private Disposable hideControlsTimer;
  /**
   * Shared debounce stamp for the gift, link-mic, hot-barrage and play buttons: a click within 500
   * ms of the last accepted one on any of them is dropped. E.g. gift accepted at t=1000 ms, then
   * link mic at t=1400 ms gives 400 <= 500, so it is ignored.
   */
  private long lastClickTime = 0;

  private MarqueTextView announceMsg;
  private View announceTips;
  private ImageButton announceClose;
  private TextView liveRoomTitle;
  private TextView userCountText;
  private PlayerVolumeBrightWidget volumeBrightWidget;
  /**
   * Set in onAttach to the inverse of joinListener.isVideoEnabled() and later by setJoinEnabled;
   * read at click time and whenever the multicast stream emits.
   */
  private boolean isFreeWatch;
  private TextView freeWatchText;


  /**
   * Keeps exactly one of the send and speech buttons visible: speech while the barrage field is
   * empty, send once it has text. Clearing the field in the send branch of onClick swaps them
   * back.
   */
  private TextWatcher barrageTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      if (s == null || s.length() == 0) {
        sendButton.setVisibility(View.GONE);
        speechButton.setVisibility(View.VISIBLE);
      } else {
        speechButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
      }
    }
  };


  public static FullscreenUILandscapeFragment newInstance() {
    return new FullscreenUILandscapeFragment();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = getActivity();
    decorView = getActivity().getWindow().getDecorView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume shows the bars and so restarts the 5-second auto-hide.
    showControls();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_full_screen_ui_land, container, false);
  }

  @SuppressLint("CheckResult")
  @Override
  public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    // Gestures are attached to the root layout, so touches that no clickable child consumes reach
    // the detector and can toggle the bars.
    setupGestures(v.findViewById(R.id.root_layout));
    topLine = v.findViewById(R.id.top_line);
    bottomLine = v.findViewById(R.id.bottom_line);

    multicastButton = v.findViewById(R.id.btn_multicast);
    multicastButton.setOnClickListener(this);
    subscribeButton = v.findViewById(R.id.btn_subscribe);
    subscribeButton.setOnClickListener(this);
    playOperationButton = (ImageView) v.findViewById(R.id.btn_play_operation);
    playOperationButton.setOnClickListener(this);
    barrageSettingButton = (ImageView) v.findViewById(R.id.btn_barrage_setting);
    barrageSettingButton.setOnClickListener(this);
    // The icon follows the global BarrageConfig state at creation, because the toggle in onClick
    // writes that same config.
    setBarrageIcon(BarrageConfig.isOpen());
    giftSettingButton = (ImageView) v.findViewById(R.id.btn_gift_setting);
    giftSettingButton.setOnClickListener(this);


    speechButton = v.findViewById(R.id.btn_speech);
    speechButton.setOnClickListener(this);
    questionDotLand = v.findViewById(R.id.dot_question_land);

    barrageText = (TextView) v.findViewById(R.id.barrage_text);
    barrageText.setOnClickListener(this);
    barrageText.addTextChangedListener(barrageTextWatcher);

    sendButton = v.findViewById(R.id.btn_send);
    sendButton.setOnClickListener(this);
    barrageView = (GLBarrageView) v.findViewById(R.id.barrage_view);
    announceTips = v.findViewById(R.id.view_live_global_announce_tips_land);
    announceTips.setOnClickListener(this);
    announceMsg = v.findViewById(R.id.tv_announce_msg);
    announceClose = (ImageButton) v.findViewById(R.id.btn_announce_close);
    announceClose.setOnClickListener(this);
    errorTips = v.findViewById(R.id.error_tips);
    v.findViewById(R.id.btn_return).setOnClickListener(this);
    v.findViewById(R.id.btn_setting).setOnClickListener(this);
    v.findViewById(R.id.btn_share).setOnClickListener(this);
    v.findViewById(R.id.btn_refresh).setOnClickListener(this);
    v.findViewById(R.id.btn_gift).setOnClickListener(this);
    linkMicButton = (ImageView) v.findViewById(R.id.btn_link_mic);
    linkMicButton.setOnClickListener(this);
    v.findViewById(R.id.btn_question_land).setOnClickListener(this);
    v.findViewById(R.id.btn_hot_barrage).setOnClickListener(this);

    liveRoomTitle = v.findViewById(R.id.live_room_title);
    userCountText = v.findViewById(R.id.tv_user_count);
    volumeBrightWidget = v.findViewById(R.id.widget_volume_bright);
    freeWatchText = v.findViewById(R.id.free_watch_text);
    freeWatchText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Code 2 marks this entry point; the link-mic, question, and chat or speech branches pass
        // 3, 4 and 1.
        showJoinDialog(2);
        StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK.report();
      }
    });
    // Every joinListener stream below is bound until DESTROY_VIEW so it stops writing into views
    // that are being released; none is set up when joinListener is null.
    if (joinListener != null) {
      joinListener.observeMessageNotices(false).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<MessageNotice>() {
        @Override
        public void accept(MessageNotice notice) throws Exception {
          barrageView.showMessageNotice(notice);
        }
      });
      joinListener
              .getPlayStateSubject()
              .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
              .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                  // The emitted integer is shown as-is in the user count label.
                  userCountText.setText(String.valueOf(integer));
                }
              });
      joinListener
              .getLessonInfoSubject()
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
              .filter(new Predicate<Property2<LessonInfo>>() {
                @Override
                public boolean test(Property2<LessonInfo> property) throws Exception {
                  return property.get() != null;
                }
              })
              .map(new Function<Property2<LessonInfo>, String>() {
                @Override
                public String apply(Property2<LessonInfo> lessonInfoProperty2) throws Exception {
                  return lessonInfoProperty2.get().sLessonName;
                }
              })
              .subscribe(new Consumer<String>() {
                @Override
                public void accept(String name) throws Exception {
                  liveRoomTitle.setText(name);
                }
              });
      joinListener.getRoomInfoStore().getSubscribedState()
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
              .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean b) throws Exception {
                  subscribeButton.setSelected(b);
                }
              });
      joinListener.getBarrageController().getQuestionVisible()
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
              .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean b) throws Exception {
                  questionDotLand.setVisibility(b ? View.VISIBLE : View.GONE);
                }
              });
      // Multicast shows only when no device is connected, the lesson is active and the room is not
      // in free watch. E.g. (false, true) with isFreeWatch false shows it, and (true, true) hides
      // it. isFreeWatch is read when a pair arrives, so a later setJoinEnabled takes effect on the
      // next emission of either stream.
      Observable.combineLatest(observeDeviceConnected(), joinListener.observeLessonActive(), new BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>>() {
        @Override
        public Pair<Boolean, Boolean> apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
          return Pair.create(aBoolean, aBoolean2);
        }
      }).observeOn(AndroidSchedulers.mainThread())
              .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
              .subscribe(new Consumer<Pair<Boolean, Boolean>>() {
                @Override
                public void accept(Pair<Boolean, Boolean> p) throws Exception {
                  setMulticastVisible(!p.first && p.second && !isFreeWatch);
                }
              });
    }


    // The gift-notice icon shows off when either gift animations or gift broadcasts are hidden,
    // and on only when both are shown.
    Observable.combineLatest(TvProperties.HIDE_GIFT_ANIMATION.observeValues(), TvProperties.HIDE_GIFT_BROADCAST.observeValues(), new BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>>() {
      @Override
      public Pair<Boolean, Boolean> apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
        return Pair.create(aBoolean, aBoolean2);
      }
    }).observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new Consumer<Pair<Boolean, Boolean>>() {
              @Override
              public void accept(Pair<Boolean, Boolean> p) throws Exception {
                giftSettingButton.setImageResource(p.first || p.second ? R.drawable.ic_gift_notice_off_land
                        : R.drawable.ic_gift_notice_on_land);
              }
            });
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Forwards the new orientation so the barrage view can lay out for it.
    barrageView.setOrientation(newConfig.orientation);
  }

  @Override
  public void onClick(View v) {
    // Most branches that open an overlay call hideControls first so the bars do not sit under it.
    switch (v.getId()) {
      case R.id.btn_return:
        if (listener != null) {
          listener.onReturn();
        }
        break;
      case R.id.btn_setting:
        hideControls();
        // The dialog is told whether the host has a connected device. It goes into the child
        // manager under a tag so dismissDialogs can find it.
        LandscapeSettingDialog dialogFragment = LandscapeSettingDialog.newInstance(isDeviceConnected());
        dialogFragment.show(getChildFragmentManager(), "setting_dialog");
        break;
      case R.id.btn_share:
        if (listener != null) {
          hideControls();
          listener.onShare();
        }
        break;
      case R.id.btn_refresh:
        if (listener != null) {
          listener.onRefresh();
        }
        break;
      case R.id.btn_gift:
        if (null == listener || System.currentTimeMillis() - lastClickTime <= 500) {
          break;
        }
        // The stamp is set only after the checks pass, so rejected clicks do not extend the
        // window.
        lastClickTime = System.currentTimeMillis();
        hideControls();
        listener.onGift();
        StatisticsEvent.LIVE_GIFT_CLICK.report("type", String.valueOf(2));
        break;
      case R.id.btn_gift_setting:
        if (listener != null) {
          // Cancels auto-hide without rescheduling, so the bars stay up until the next touch-up or
          // tap; the host then updates the icon view it is handed.
          if (null != hideControlsTimer && !hideControlsTimer.isDisposed()) {
            hideControlsTimer.dispose();
          }
          listener.setGiftButtonState(giftSettingButton, false);
          StatisticsEvent.LIVE_BAN_GIFT_CLICK.report("type", String.valueOf(2));
        }
        break;
      case R.id.btn_link_mic:
        StatisticsEvent.LIVE_ONLINE_BUTTON_CLICK.report("event_source", "2");
        // The report above still fires in free watch, but the click ends in the join dialog before
        // the debounce and listener checks.
        if (isFreeWatch) {
          showJoinDialog(3);
          break;
        }
        if (null == listener || System.currentTimeMillis() - lastClickTime <= 500) {
          break;
        }
        lastClickTime = System.currentTimeMillis();
        hideControls();
        listener.onLinkMic();
        break;
      case R.id.btn_question_land:
        if (isFreeWatch) {
          showJoinDialog(4);
          break;
        }
        if (listener != null) {
          hideControls();
          listener.onQuestion();
          // The dot is cleared locally once questions are opened; the question-visible stream can
          // show it again.
          questionDotLand.setVisibility(View.GONE);
        }
        break;
      case R.id.btn_hot_barrage: {
        // Uses return rather than break; nothing follows the switch, so both end the click the
        // same way.
        if (System.currentTimeMillis() - lastClickTime <= 500) {
          return;
        }
        lastClickTime = System.currentTimeMillis();
        hideControls();
        showHotDanmuFragment();
        break;
      }
      case R.id.btn_multicast:
        hideControls();
        listener.onMulticast();
        break;
      case R.id.barrage_text:
        if (isFreeWatch) {
          showJoinDialog(1);
          StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK.report();
          break;
        }
        hideControls();
        // The current draft goes to the chat dialog as "chat_content", and its TextListener writes
        // edits back into barrageText, which drives barrageTextWatcher.
        String editString = barrageText.getText().toString();
        LandscapeChatFragment chatDialogFragment = new LandscapeChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chat_content", editString);
        chatDialogFragment.setArguments(bundle);
        chatDialogFragment.setTextListener(new LandscapeChatFragment.TextListener() {
          @Override
          public void onTextChanged(String string) {
            barrageText.setText(string);
          }
        });
        chatDialogFragment.show(getChildFragmentManager(), "chat_dialog");
        break;
      case R.id.btn_send:
        String str = barrageText.getText().toString();
        if (!TextUtils.isEmpty(str)) {
          listener.sendBarrage(str);
        }
        // The field is cleared even when it was empty, which leaves the speech button shown.
        barrageText.setText("");
        break;
      case R.id.btn_barrage_setting:
        // Flips the global barrage switch, pauses or resumes the GL barrage view to match, and
        // updates the icon. All three change together, so onViewCreated later reads the same
        // state.
        if (BarrageConfig.isOpen()) {
          BarrageConfig.setOpen(false);
          barrageView.setGLBarrageViewWorking(false);
          setBarrageIcon(false);
        } else {
          BarrageConfig.setOpen(true);
          barrageView.setGLBarrageViewWorking(true);
          setBarrageIcon(true);
        }
        break;
      case R.id.btn_play_operation:
        if (null == listener || System.currentTimeMillis() - lastClickTime <= 500) {
          return;
        }
        lastClickTime = System.currentTimeMillis();
        // The host toggles playback in listener.isPlaying() and returns the new state, which the
        // icon follows.
        setPlayOperationState(listener.isPlaying());
        break;
      case R.id.view_live_global_announce_tips_land:
        if (listener != null) {
          listener.onAnnounceClick();
        }
        break;
      case R.id.btn_announce_close:
        // Closing only hides the strip; a later bindRecommendedLesson with text shows it again.
        announceTips.setVisibility(View.GONE);
        break;
      case R.id.btn_speech:
        if (isFreeWatch) {
          showJoinDialog(1);
          break;
        }
        if (listener != null) {
          hideControls();
          listener.onSpeech();
        }
        break;
      case R.id.btn_subscribe: {
        joinListener.getRoomInfoStore().toggleSubscribe(getActivity());
        break;
      }
    }
  }

  /**
   * Reuses a dialog already registered under the tag in the fragment manager, otherwise creates
   * one, then shows it under that tag.
   */
  private void showHotDanmuFragment() {
    HotWordsLandDialog hotDanmuFragment = (HotWordsLandDialog) getFragmentManager().findFragmentByTag("hot_danmu_fragment");
    if (hotDanmuFragment == null) {
      hotDanmuFragment = new HotWordsLandDialog();
    }
    hotDanmuFragment.show(getFragmentManager(), "hot_danmu_fragment");
  }

  /**
   * Routes raw touches on the root first through the activity hook, then through the gesture
   * detector. Gestures the detector does not consume end by restarting auto-hide.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void setupGestures(View rootView) {
    //设置手势处理
    final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {

      @Override
      public boolean onDown(MotionEvent e) {
        // A new touch cancels any pending auto-hide; the touch-up branch in onTouch schedules a
        // fresh one.
        if (null != hideControlsTimer && !hideControlsTimer.isDisposed()) {
          hideControlsTimer.dispose();
        }
        // The volume and brightness widget decides whether the gesture is tracked, and its answer
        // becomes the detector's down result.
        return volumeBrightWidget.onGestureStart(e);
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        // Returning true consumes the up event, so onTouch skips its touch-up branch for taps;
        // showControls or hideControls handle the timer instead.
        toggleControls();
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        // A double tap acts as back on the host activity.
        activity.onBackPressed();
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Drags are handed to the widget, which adjusts volume or brightness from the scroll
        // distances.
        return volumeBrightWidget.onGestureScroll(e1, e2, distanceX, distanceY);
      }
    });


    rootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Let the activity intercept the gesture first
        if (getActivity() != null && ((LiveActivity) getActivity()).onTouchHook(event)) {
          // Returning false leaves the event to the activity and skips both the detector and the
          // touch-up handling.
          return false;
        }
        if (gestureDetector.onTouchEvent(event)) {
          return true;
        }

        // Handle touch up after scrolling
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Reached on an up the detector did not consume, such as the end of a drag: the widget's
          // overlays hide and the 5-second hide restarts.
          volumeBrightWidget.hideGestureViews();
          scheduleHideControls();
        }

        return false;
      }
    });

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host must implement Listener; any other context fails fast here.
    if (context instanceof Listener) {
      listener = (Listener) context;
    } else {
      throw new RuntimeException(context.toString()
              + " must implement FullscreenUILandscapeFragment.Listener");
    }
    isFreeWatch = !joinListener.isVideoEnabled();
    // Gift views on a LiveActivity host are switched on unless gift animation is hidden by the app
    // property.
    if (context instanceof LiveActivity && !TvProperties.HIDE_GIFT_ANIMATION.getValue()) {
      LiveActivity liveActivity = (LiveActivity) context;
      liveActivity.setGiftVisible(true);
      liveActivity.setFreeGiftVisible(true);
    }
  }


  @Override
  public void onStop() {
    super.onStop();
    // Dialogs are closed with state loss allowed because onStop may run after state has been
    // saved, when a normal dismiss would throw.
    dismissDialogs();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The popup anchored to linkMicButton is dismissed before that view goes away.
    if (linkMicPrompt != null) {
      linkMicPrompt.dismiss();
    }
  }


  /**
   * Each dialog is looked up by tag in the child fragment manager and dismissed only if it is
   * found and still added.
   */
  private void dismissDialogs() {
    LandscapeSettingDialog dialog = (LandscapeSettingDialog) getChildFragmentManager().findFragmentByTag("setting_dialog");
    if (dialog != null && dialog.isAdded()) {
      dialog.dismissAllowingStateLoss();
    }

    LandscapeChatFragment chatDialog = (LandscapeChatFragment) getChildFragmentManager().findFragmentByTag("chat_dialog");
    if (chatDialog != null && chatDialog.isAdded()) {
      chatDialog.dismissAllowingStateLoss();
    }
    HotWordsLandDialog hotDanmuFragment = (HotWordsLandDialog) getChildFragmentManager().findFragmentByTag("hot_danmu_fragment");
    if (hotDanmuFragment != null && hotDanmuFragment.isAdded()) {
      hotDanmuFragment.dismissAllowingStateLoss();
    }
  }

  private void scheduleHideControls() {
    if (null != hideControlsTimer && !hideControlsTimer.isDisposed()) {
      hideControlsTimer.dispose();
    }
    // Bound until STOP, so a timer still running when the fragment stops is dropped; onResume then
    // shows the bars and schedules again.
    hideControlsTimer = Observable.timer(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                hideControls();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                Logger.e(throwable);
              }
            });
  }

  public void showControls() {
    // Does nothing unless the fragment is added. The order keeps the timer single: cancel the old
    // timer, show the bars, then start a fresh 5-second hide.
    if (!isAdded()) {
      return;
    }
    if (null != hideControlsTimer && !hideControlsTimer.isDisposed()) {
      hideControlsTimer.dispose();
    }

    decorView.setSystemUiVisibility(DensityUtil.getShowSystemUiFlags());
    bottomLine.setVisibility(View.VISIBLE);
    topLine.setVisibility(View.VISIBLE);
    scheduleHideControls();
    controlsVisible = true;
    if (listener != null) {
      listener.onUiVisibilityChanged(true);
    }
  }


  public void hideControls() {
    if (!isAdded()) {
      return;
    }
    if (null != hideControlsTimer && !hideControlsTimer.isDisposed()) {
      hideControlsTimer.dispose();
    }
    bottomLine.setVisibility(View.GONE);
    topLine.setVisibility(View.GONE);
    // The countdown text is hidden with the bars only in free watch. showControls does not restore
    // it, but setPlayState makes it visible on its next update.
    if (isFreeWatch) {
      freeWatchText.setVisibility(View.GONE);
    }
    decorView.setSystemUiVisibility(DensityUtil.getHideSystemUiFlags());
    controlsVisible = false;
    if (listener != null) {
      listener.onUiVisibilityChanged(false);
    }
  }

  /**
   * Callbacks the host activity provides; onAttach requires the context to implement them.
   */
  public interface Listener {

    void onReturn();

    void onShare();

    void onMulticast();

    void onRefresh();

    void onGift();

    void onLinkMic();

    void onQuestion();

    void onSpeech();

    void sendBarrage(String text);

    boolean isPlaying();

    void onUiVisibilityChanged(boolean showing);

    void onAnnounceClick();

    void onFreeWatchEnded();

    /**
     * Called from the gift-setting click with the gift-setting icon and false.
     */
    void setGiftButtonState(ImageView iconView, boolean clickable);

  }

  private void toggleControls() {
    if (controlsVisible)
      hideControls();
    else
      showControls();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }


  /**
   * False when detached or when the host is not a DevicesActivity; otherwise the host's own
   * connected flag.
   */
  private boolean isDeviceConnected() {
    android.support.v4.app.FragmentActivity fragmentActivity = getActivity();
    if (fragmentActivity == null) {
      return false;
    }

    if (fragmentActivity instanceof DevicesActivity) {
      return ((DevicesActivity) fragmentActivity).isConnected();
    }
    return false;
  }

  public void setMulticastVisible(boolean visible) {
    if (visible) {
      multicastButton.setVisibility(View.VISIBLE);
    } else {
      multicastButton.setVisibility(View.GONE);
    }
  }

  /**
   * true selects the stop-button selector and false the play-button selector; onClick and
   * updatePlayState pass the playing state here.
   */
  public void setPlayOperationState(boolean isPausing) {
    /**
     * @param isPausing true PLAYING 正在播放; false PAUSING 正在暂停中
     */
    if (isPausing) {
      playOperationButton.setImageResource(R.drawable.selector_liveroom_fs_stop_btn);
    } else {
      playOperationButton.setImageResource(R.drawable.selector_liveroom_fs_play_btn);
    }
  }

  private void setBarrageIcon(boolean isOpen) {
    if (isOpen)
      barrageSettingButton.setImageResource(R.drawable.selector_liveroom_fs_barrage_open_btn);
    else {
      barrageSettingButton.setImageResource(R.drawable.selector_liveroom_fs_barrage_close_btn);
    }
  }

  @Override
  public void onLessonStarted() {
    // do nothing
  }

  @Override
  public void onLessonEnded() {
    // do nothing
  }

  @Override
  public void onLessonPaused() {
    // linkMicButton is null until onViewCreated runs, so a pause before that does nothing.
    if (linkMicButton == null) {
      return;
    }

    showControls();
    // The 50 ms delay lets the layout made visible by showControls settle before the button's
    // position and width are read. addDisposable holds the subscription.
    addDisposable(Observable.timer(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
      @Override
      public void accept(Long aLong) throws Exception {
        if (linkMicPrompt != null) {
          // An earlier prompt is dismissed so that only one is on screen.
          linkMicPrompt.dismiss();
          linkMicPrompt = null;
        }
        linkMicPrompt = new TipPopup(getContext());

        int w = DensityUtil.dip2px(getContext(), 215);
        int h = DensityUtil.dip2px(getContext(), 64);

        int[] point = {0, 0};
        linkMicButton.getLocationOnScreen(point);
        int cw = linkMicButton.getMeasuredWidth();
        // Centres a 215x64 dp popup on the button, shifts it 40 px left and places it 8 dp above.
        // E.g. at density 2 the popup is 430x128 px. A button at screen x=1000 with width 80 gives
        // x = 1000 + 40 - 215 - 40 = 785, and a button at y=600 gives y = 600 - 128 - 16 = 456.
        int x = point[0] + cw / 2 - w / 2 - 40;
        int y = point[1] - h - DensityUtil.dip2px(getContext(), 8);

        linkMicPrompt.show(R.drawable.link_mic_request_prompt_audience_v, w, h, linkMicButton, Gravity.LEFT | Gravity.TOP, x, y);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        Logger.e(throwable);
      }
    }));
  }


  @Override
  public void bindRecommendedLesson(GlobalRecommendLesson recommendLesson) {
    // Returns early until the views exist.
    if (announceTips == null || announceMsg == null) {
      return;
    }

    // null hides the strip; an empty text leaves the strip as it is.
    if (recommendLesson == null) {
      announceTips.setVisibility(View.GONE);
    } else if (!TextUtils.isEmpty(recommendLesson.text)) {
      String text = recommendLesson.text;
      // A fixed suffix is appended and only the suffix is underlined: for a 12-character text the
      // span runs from index 12 to the end.
      int from = text.length();
      String newText = text + "立即查看";
      int end = newText.length();
      SpannableString str = new SpannableString(newText);
      UnderlineSpan span = new UnderlineSpan();
      str.setSpan(span, from, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

      announceMsg.setText(str, TextView.BufferType.NORMAL);
      announceTips.setVisibility(View.VISIBLE);
    }
  }


  @Override
  public void setJoinEnabled(boolean freeWatch) {
    // The argument is stored directly as the free-watch flag. false also hides the countdown text,
    // while true leaves it for setPlayState to show.
    isFreeWatch = freeWatch;
    if (freeWatchText != null && !freeWatch) {
      freeWatchText.setVisibility(View.GONE);
    }
  }

  @Override
  public void setPlayState(int secondsRemaining) {
    // Each update forces the countdown text visible, even after hideControls has hidden it.
    if (freeWatchText.getVisibility() != View.VISIBLE) {
      freeWatchText.setVisibility(View.VISIBLE);
    }
    // The remaining seconds are formatted by TimeFormatUtil and inserted into the string resource.
    String duration = TimeFormatUtil.formatDuration(secondsRemaining);
    freeWatchText.setText(getContext().getString(R.string.video_detail_living_free_time_text, duration));
  }

  @Override
  public void onPurchaseRequested() {
    if (listener == null) {
      return;
    }

    // Forwards to the host's onFreeWatchEnded; nothing happens while no listener is attached.
    listener.onFreeWatchEnded();
  }

  public void updatePlayState(boolean isPlaying) {
    // Public entry the host uses to sync the play/stop icon.
    setPlayOperationState(isPlaying);
  }

  private Observable<Boolean> observeDeviceConnected() {
    // Maps the device count to connected or not and drops repeats, so counts 1 then 2 emit true
    // only once.
    return getDeviceCountSubject()
            .map(new Function<Integer, Boolean>() {
              @Override
              public Boolean apply(Integer integer) throws Exception {
                return integer != 0;
              }
            })
            .distinctUntilChanged();
  }

  /**
   * When there is no host, or the host is not a DevicesActivity, a fresh subject holding 0 is
   * returned, so the stream reports not connected.
   */
  private BehaviorSubject<Integer> getDeviceCountSubject() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return BehaviorSubject.createDefault(0);
    }

    if (activity instanceof DevicesActivity) {
      return ((DevicesActivity) activity).getStateSubject();
    }

    return BehaviorSubject.createDefault(0);
  }

  @Override
  public void runWhenReady(final Runnable retry) {
    if (!isAdded()) {
      return;
    }
    // Shows the error panel and rebinds retry on each call, so only the latest runnable is run.
    errorTips.setVisibility(View.VISIBLE);
    View btnRetry = errorTips.findViewById(R.id.btn_retry);
    btnRetry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The panel is hidden before retry runs; a null retry only hides it.
        resetState();
        if (retry != null) {
          retry.run();
        }
      }
    });
  }

  @Override
  public void resetState() {
    if (!isAdded()) {
      return;
    }
    // Hides the error panel with INVISIBLE, which keeps its space in the layout; does nothing when
    // the fragment is not added.
    errorTips.findViewById(R.id.error_tips).setVisibility(View.INVISIBLE);
  }
}
