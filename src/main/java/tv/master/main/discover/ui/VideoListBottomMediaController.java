/*
 * Bottom control bar for a video list item. After inflation it finds the toolbar and full-screen
 * button, and a tap on the button is passed on to the parent MediaWidget's notifyLineClicked.
 * updatePlayIcon records the play state and swaps the icon. setPlayPauseResIds changes the
 * drawables and applies the one that matches the current state at once. slideIn and slideOut show
 * or hide the toolbar immediately through visibility, with no animation. playButton,
 * currentTimeView and seekBar are inherited from MediaController.
 */
package tv.master.main.discover.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import tv.master.R;
import tv.master.video.ui.MediaController;
import tv.master.video.ui.MediaWidget;

/**
 * 视频列表的底部控制视图
 */

public class VideoListBottomMediaController extends MediaController {
  private View toolBarLayout;
  private ImageView fullscreenButton;
  /**
   * Last state given to updatePlayIcon; setPlayPauseResIds uses it to decide which new drawable to
   * show right away.
   */
  private boolean isPlaying;
  private int pauseResId = R.drawable.btn_video_list_pause_small_selector;
  private int playResId = R.drawable.btn_video_list_play_small_selector;

  public VideoListBottomMediaController(Context context) {
    super(context);
  }

  public VideoListBottomMediaController(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoListBottomMediaController(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    toolBarLayout = findViewById(R.id.tool_bar_layout);
    fullscreenButton = (ImageView) findViewById(R.id.fullscreen_btn);
    // The parent is cast when the button is tapped, so this controller must sit directly inside a
    // MediaWidget.
    fullscreenButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        ((MediaWidget)getParent()).notifyLineClicked();
      }
    });
  }

  @Override public void updatePlayIcon(boolean played) {
    if (playButton != null) {
      // The state is recorded only when playButton exists, so without it isPlaying stays at its
      // last value.
      isPlaying = played;
      if (played) {
        playButton.setImageResource(pauseResId);
      } else {
        playButton.setImageResource(playResId);
      }
    }
  }

  @Override public void onIdle() {
    if (currentTimeView != null) {
      // Idle shows a zero time and an empty progress bar, whatever was playing before.
      currentTimeView.setText("00:00");
    }
    if (seekBar != null) {
      seekBar.setProgress(0);
    }
  }

  @Override public void slideIn() {
    if (toolBarLayout != null) {
      toolBarLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override public void slideOut() {
    if (toolBarLayout != null) {
      toolBarLayout.setVisibility(View.GONE);
    }
  }

  public void hideToolBar() {
    if (toolBarLayout != null) {
      toolBarLayout.setVisibility(View.GONE);
    }
  }

  /**
   * A resId of 0 is ignored. This needs onFinishInflate to have run, because fullscreenButton is
   * assigned only there.
   */
  public void setFullButtonResId(int resId) {
    if (resId != 0) {
      fullscreenButton.setImageResource(resId);
    }
  }

  /**
   * Either id may be 0 to keep the current drawable. While playing, calling (p, q) shows p at once
   * and stores q for the next updatePlayIcon(false).
   */
  public void setPlayPauseResIds(int pause, int play) {
    if (pause != 0) {
      this.pauseResId = pause;
      if (isPlaying) {
        playButton.setImageResource(pauseResId);
      }
    }
    if (play != 0) {
      this.playResId = play;
      if (!isPlaying && playButton != null) {
        playButton.setImageResource(playResId);
      }
    }
  }
}
