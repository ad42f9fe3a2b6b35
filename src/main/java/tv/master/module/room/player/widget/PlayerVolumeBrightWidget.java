/*
 * Turns vertical drag gestures into changes of the music-stream volume or this window's
 * brightness, and shows a percentage panel for whichever is being changed. The host forwards its
 * gesture callbacks here. onDown arms the first-scroll flag and reads the screen size. The first
 * vertical onScroll picks the mode from where the touch started, and each later one moves the
 * value one step. hideWidget ends the gesture by clearing GESTURE_FLAG and hiding both panels
 * after a delay.
 */
package tv.master.module.room.player.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.R;
import tv.master.util.DensityUtil;

public class PlayerVolumeBrightWidget extends LinearLayout {

    private LinearLayout gesture_volume_layout;
    private LinearLayout gesture_bright_layout;
    private TextView geture_tv_volume_percentage;
    private TextView geture_tv_bright_percentage;
    private ImageView gesture_iv_player_volume;
    private ImageView gesture_iv_player_bright;
    private AudioManager audiomanager;
    /**
     * maxVolume is read once in init; currentVolume is read again from AudioManager on every
     * volume scroll, so changes made elsewhere are picked up.
     */
    private int maxVolume, currentVolume;
    private final int GESTURE_MODIFY_VOLUME = 1; // 调节音量
    private final int GESTURE_MODIFY_BRIGHT = 2; // 调节亮度
    private final float STEP_VOLUME = 2f;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
    private final float STEP_BRIGHT = 2f;// 协调亮度滑动时的步长，避免每次滑动都改变，导致改变过快
    /**
     * 0 means nothing is being adjusted. It is set on the first vertical scroll of a gesture and
     * reset to 0 only by hideWidget.
     */
    private int GESTURE_FLAG = 0;  // 1,调节音量,2.调节亮度
    /**
     * On the same 0..1 scale as WindowManager.LayoutParams.screenBrightness, where a negative
     * value means the window follows the system setting. It is read again from the window on each
     * brightness scroll.
     */
    private float mBrightness = -1f; // 亮度
    private int playerWidth, playerHeight;

    private boolean firstScroll = false;// 每次触摸屏幕后，第一次scroll的标志
    private Activity mActivity;

    private Context context;


    public PlayerVolumeBrightWidget(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlayerVolumeBrightWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PlayerVolumeBrightWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_room_volumebright, this);
        gesture_volume_layout = (LinearLayout) findViewById(R.id.gesture_volume_layout);
        gesture_bright_layout = (LinearLayout) findViewById(R.id.gesture_bright_layout);
        geture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage);
        geture_tv_bright_percentage = (TextView) findViewById(R.id.geture_tv_bright_percentage);
        gesture_iv_player_volume = (ImageView) findViewById(R.id.gesture_iv_player_volume);
        gesture_iv_player_bright = (ImageView) findViewById(R.id.gesture_iv_player_bright);
        // Requires the context to be an Activity, because both the window attributes and the
        // AudioManager come from it.
        mActivity = (Activity) context;
        audiomanager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Returns true only when a mode was active. The 500 ms delay keeps the panel on screen briefly
     * after the finger lifts.
     */
    public boolean hideWidget() {
        if (GESTURE_FLAG != 0) {
            GESTURE_FLAG = 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    gesture_volume_layout.setVisibility(GONE);
                    gesture_bright_layout.setVisibility(GONE);
                }
            }, 500);
            return true;
        }

        return false;
    }

    public boolean onDown(MotionEvent e) {
        firstScroll = true;// 设定是触摸屏幕后第一次scroll的标志
        // 获得播放界面的宽高
        playerWidth = DensityUtil.getScreenWidth(context);
        playerHeight = DensityUtil.getScreenHeight(context);
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // e1 is the gesture's down event, so mOldX is the X where the gesture started.
        float mOldX = e1.getX();
        float mOldY = e1.getY();

        int y = (int) e2.getRawY();
        // 只处理纵向滑动，第一次scroll时根据起点位置决定调节音量还是亮度
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            if (firstScroll) {
                // Example: with a width of 1080, a start X above 648 selects volume and one below
                // 432 selects brightness. A start in between leaves the mode unchanged.
                if (mOldX > playerWidth * 3.0 / 5) {// 音量
                    gesture_volume_layout.setVisibility(VISIBLE);
                    gesture_bright_layout.setVisibility(GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                } else if (mOldX < playerWidth * 2.0 / 5) {// 亮度
                    gesture_bright_layout.setVisibility(VISIBLE);
                    gesture_volume_layout.setVisibility(GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                }
            }
            // 如果是声音
            if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
                currentVolume = audiomanager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);

                // Any scroll event of at least 2 dp moves the volume by exactly one unit, however
                // far the finger went. Smaller moves only redraw the percentage.
                if (distanceY >= DensityUtil.dip2px(context, STEP_VOLUME)) {// 音量调大
                    if (currentVolume < maxVolume) {// 为避免调节过快，distanceY应大于一个设定值
                        currentVolume++;
                    }

                    gesture_iv_player_volume.setImageResource(R.drawable.img_sound);

                } else if (distanceY <= -DensityUtil.dip2px(context, STEP_VOLUME)) {// 音量调小
                    if (currentVolume > 0) {
                        currentVolume--;
                        if (currentVolume == 0) {// 静音，设定静音独有的图片
                            gesture_iv_player_volume.setImageResource(R.drawable.img_sound_close);

                        }
                    }
                }
                // Integer division truncates. Example: with maxVolume 15 and currentVolume 8, 800
                // / 15 shows 53%.
                int percentage = (currentVolume * 100) / maxVolume;
                geture_tv_volume_percentage.setText(percentage + "%");
                // Flag 0 asks for no system volume UI.
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        currentVolume, 0);

            } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {// 亮度
                mBrightness = mActivity.getWindow().getAttributes().screenBrightness;
                // The system value on 0..255 is divided by 255 to give 0..1. If the setting is
                // absent, the default 255 gives 1.0.
                if (mBrightness < 0) {// 未设置窗口亮度时，以系统亮度(0-255)为起点
                    mBrightness = Settings.System.getInt(mActivity.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
                }
                if (distanceY >= DensityUtil.dip2px(context, STEP_BRIGHT)) {// 亮度调大
                    if (mBrightness < 1.0f) {
                        mBrightness += 0.02f;
                    }
                } else if (distanceY <= -DensityUtil.dip2px(context, STEP_BRIGHT)) {// 亮度调小
                    if (mBrightness > 0.0f) {
                        mBrightness -= 0.02f;
                    }
                }
                // Clamps the value to [0.01, 1]. Example: 0.995 + 0.02 = 1.015 becomes 1.0 and
                // shows 100%.
                if (mBrightness > 1.0f) {
                    mBrightness = 1f;
                } else if (mBrightness < 0.01f) {
                    mBrightness = 0.01f;
                }
                int percentage = (int) (mBrightness * 100);
                geture_tv_bright_percentage.setText(percentage + "%");
                gesture_iv_player_bright.setImageResource(R.drawable.img_brightness);
                // The changed params are written back with setAttributes so that the window
                // applies the new brightness.
                WindowManager.LayoutParams lpa = mActivity.getWindow().getAttributes();
                lpa.screenBrightness = mBrightness;
                mActivity.getWindow().setAttributes(lpa);

            }
            // The flag is cleared only inside the vertical branch. Horizontal scrolls that come
            // first therefore leave the mode choice pending for the first vertical one.
            firstScroll = false;// 第一次scroll执行完成，修改标志
        }
        return true;
    }
}
