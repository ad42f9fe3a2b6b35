/*
 * Turns vertical drags over the video into step changes of the music stream volume or of this
 * window's brightness, with a percentage panel for each. It handles no touches itself: the caller
 * feeds onGestureStart when a gesture begins, onGestureScroll for each scroll, and
 * hideGestureViews when it ends. The first vertical scroll after a start picks the mode from where
 * the drag began: volume on the right two fifths, brightness on the left two fifths. The mode then
 * holds for the rest of the gesture, and every later scroll past 2 dp moves the value one step.
 * The context must be an Activity.
 */
package tv.master.live.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.R;
import tv.master.util.DensityUtil;

public class PlayerVolumeBrightWidget extends LinearLayout {
    /**
     * Screen size in pixels, refreshed at each gesture start so a rotation between gestures is
     * picked up.
     */
    private int screenWidth;
    private int screenHeight;
    private int maxVolume;
    /**
     * Music stream volume in the stream's own units, from 0 to maxVolume; it is reread from the
     * AudioManager before each step.
     */
    private int currentVolume;
    private AudioManager audioManager;
    private LinearLayout volumeLayout;
    private LinearLayout brightLayout;
    private TextView brightPercentText;
    private TextView volumePercentText;
    private ImageView volumeIcon;
    private ImageView brightIcon;
    private Activity activity;

    /**
     * Mode 0 means no drag is driving a panel; these two values mark which panel a drag controls.
     */
    private final int MODE_VOLUME = 1;
    private final int MODE_BRIGHT = 2;

    /**
     * Minimum scroll per event, in dp, before a step is taken. It is converted to pixels on each
     * event, giving 6 px at density 3.
     */
    private final float volumeDistanceThreshold = 2.0F;
    private final float brightnessDistanceThreshold = 2.0F;


    //设置当前模式（是音量还是亮度）
    private int mode = 0;

    //当前亮度
    private float brightness = -1;
    //是否为本次手势的首次滑动
    private boolean scrolling = false;
    private Context context;

    public PlayerVolumeBrightWidget(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PlayerVolumeBrightWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public PlayerVolumeBrightWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.live_room_volumebright, this);
        volumeLayout = (LinearLayout) findViewById(R.id.gesture_volume_layout);
        brightLayout = (LinearLayout) findViewById(R.id.gesture_bright_layout);

        volumePercentText = (TextView) findViewById(R.id.geture_tv_volume_percentage);
        brightPercentText = (TextView) findViewById(R.id.geture_tv_bright_percentage);

        volumeIcon = (ImageView) findViewById(R.id.gesture_iv_player_volume);
        brightIcon = (ImageView) findViewById(R.id.gesture_iv_player_bright);

        // The cast throws ClassCastException for a non-Activity context, so the widget cannot be
        // built from one.
        activity = (Activity) context;

        //音量相关初始化
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public boolean hideGestureViews() {
        // Returns true only when a mode was active, which tells the caller whether the gesture was
        // used here.
        if (mode != 0) {
            mode = 0;
            // Hiding waits 500 ms and is skipped if a new gesture picked a mode in the meantime,
            // so a quick new drag keeps its panel visible.
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mode == 0) {
                        volumeLayout.setVisibility(View.GONE);
                        brightLayout.setVisibility(View.GONE);
                    }
                }
            }, 500);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 开始手势控制
     */
    public boolean onGestureStart(MotionEvent e){

        // Marks the next vertical scroll as the first of this gesture, the only one that may
        // choose the mode.
        scrolling = true;
        screenWidth = DensityUtil.getScreenWidth(context);
        screenHeight = DensityUtil.getScreenHeight(context);
        return true;
    }
    /**
     * 手势滑动功能区域
     *
     * @param e1
     * @param e2
     * @param distanceX
     * @param distanceY
     * @return
     */
    public boolean onGestureScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                   float distanceY) {
        // e1 is the gesture's down event. Its x is in this view's coordinates but is compared with
        // the screen width, so the split matches the screen only when the view starts at the
        // screen's left edge.
        float mOldX = e1.getX(), mOldY = e1.getY();
        float y = e2.getRawY();    //返回的是相对于屏幕的坐标


        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            if (scrolling) {
                // On a 1080 px wide screen, a drag starting right of 648 px drives volume and one
                // starting left of 432 px drives brightness. Between them the old mode stays,
                // which is 0 after hideGestureViews.
                if (mOldX > screenWidth * 3.0 / 5.0) {//右边滑动
                    volumeLayout.setVisibility(View.VISIBLE);
                    brightLayout.setVisibility(View.GONE);
                    mode = MODE_VOLUME;
                } else if (mOldX < screenWidth * 2.0 / 5.0) {//左边滑动
                    brightLayout.setVisibility(View.VISIBLE);
                    volumeLayout.setVisibility(View.GONE);
                    mode = MODE_BRIGHT;
                }
                }
                if (mode == MODE_VOLUME) {
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // distanceY is the previous y minus the current y, so it is positive when the
                    // finger moves up, and that raises the volume.
                    if (distanceY >= DensityUtil.dip2px(context, volumeDistanceThreshold)) {
                        // 音量+
                        if (currentVolume < maxVolume) {
                            // One unit per event however far the finger moved, capped at
                            // maxVolume.
                            currentVolume++;
                        }
                        volumeIcon.setImageResource(R.drawable.img_sound);
                    } else if (distanceY <= - DensityUtil.dip2px(context, volumeDistanceThreshold)) {
                        //音量-
                        if (currentVolume > 0) {
                            currentVolume--;
                            if (currentVolume == 0) {
                                // The mute icon is set only on stepping down to 0; any upward step
                                // sets the sound icon back.
                                volumeIcon.setImageResource(R.drawable.img_sound_close);

                            }
                        }
                    }
                    // Integer division truncates: volume 7 of 15 gives 700 / 15 = 46%. The
                    // setStreamVolume call below passes flag 0, so no system volume panel appears.
                    int percentage = (currentVolume * 100) / maxVolume;
                    volumePercentText.setText(percentage + "%");

                    //改变音量
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                } else if (mode == MODE_BRIGHT) {
                    // The value is -1 while the window follows the system setting. The system
                    // brightness (0 to 255) is then used as the starting point.
                    brightness = activity.getWindow().getAttributes().screenBrightness;
                    if (brightness < 0) {
                        // A system value of 128 starts the drag at 128 / 255, about 0.50.
                        brightness = Settings.System.getInt(activity.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS, 255) / 255F;
                    }
                    if (distanceY >= DensityUtil.dip2px(context, brightnessDistanceThreshold)) {
                        //增加亮度
                        if (brightness < 1) {
                            // 0.02 per event, so going from 0.01 to full brightness takes about 50
                            // steps.
                            brightness += 0.02F;
                        }
                    } else if (distanceY <= - DensityUtil.dip2px(context, brightnessDistanceThreshold)) {
                        //减低亮度
                        if (brightness > 0) {
                            brightness -= 0.02F;
                        }
                    }
                    // Kept within 0.01 to 1, so the window never gets 0 or the negative value that
                    // would return it to the system setting. For example, 0.01 minus 0.02 becomes
                    // 0.01 again.
                    if (brightness > 1) {
                        brightness = 1;
                    } else if (brightness < 0.01F) {
                        brightness = 0.01F;
                    }
                    // The cast truncates, so 0.5 shows 50%.
                    int percentage = (int) (brightness * 100);
                    brightPercentText.setText(percentage + "%");
                    brightIcon.setImageResource(R.drawable.img_brightness);

                    //更改亮度
                    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                    // Only this window's brightness changes; the system setting is left untouched.
                    layoutParams.screenBrightness = brightness;
                    activity.getWindow().setAttributes(layoutParams);
                }
                // Cleared after the first vertical event, which locks the chosen mode for the rest
                // of the gesture.
                scrolling = false;
        } else {
            // A first scroll that is mostly horizontal also clears the flag, so that gesture never
            // chooses a mode and keeps the previous one.
            scrolling = false;
        }
        return true;
    }

}
