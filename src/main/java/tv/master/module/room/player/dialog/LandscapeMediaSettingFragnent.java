/*
 * A landscape settings dialog over the live-room player that adjusts music-stream volume, window
 * brightness and barrage position, size and opacity, and also hosts a timed-out view and a report
 * action. onViewCreated loads the stored barrage position and size into the radio groups, then
 * init() seeds the volume, brightness and alpha seek bars from AudioManager, the activity window,
 * system settings and BarrageConfig. Only after that does initListeners attach the listeners that
 * write changes back to AudioManager, the window attributes, BarrageConfig and ArkUtils events.
 * Between onResume and onPause a settings ContentObserver resyncs the volume bar when the music
 * volume changes from outside, and onPause persists the chosen alpha. mSelfChange is shared
 * between the volume seek bar and that observer so a drag in progress is not overwritten.
 */
package tv.master.module.room.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.signal.IASlot;

import tv.master.R;
import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.module.room.player.PlayerInterface;
import tv.master.module.room.setting.TimedOutInterface;
import tv.master.module.room.setting.TimedOutModule;
import tv.master.module.room.setting.TimedOutSettingView;
import tv.master.util.DensityUtil;

public class LandscapeMediaSettingFragnent extends DialogFragment {

    /**
     * Brightness bounds on a 0..255 scale; the brightness listener clamps to them, so the slider
     * never sets the window below 2/255.
     */
    private static final float KMinBrightness = 2.0f;
    private static final float KMaxBrightness = 255.0f;

    /**
     * The alpha seek bar's 0..max progress maps linearly onto 0.4..1.0.
     */
    private static final float KBarrageAlphaMin = 0.4f;
    private static final float KBarrageAlphaMax = 1.0f;

    private View viewContainer;

    private SeekBar mVolumeSeek;
    private SeekBar mBrightnessSeek;

    private RadioGroup mBarragePos;
    private RadioButton mBarragePosTop;
    private RadioButton mBarragePosHalf;
    private RadioButton mBarragePosFull;

    private SeekBar mBarrageAlpha;

    private RadioGroup mBarrageSize;
    private RadioButton mBarrageSizeBig;
    private RadioButton mBarrageSizeMedium;
    private RadioButton mBarrageSizeSmall;

    private TimedOutSettingView mTimedOut;

    /**
     * Built lazily in onResume and left null below Jelly Bean, in which case no observer is
     * registered.
     */
    private ContentObserver mSettingObserver = null;

    private AudioManager mAudioManager;
    /**
     * mVolumeCurrent is the music-stream index last applied, in 0..mMaxVolume; mLastVolumeProgress
     * is the seek position where the last whole volume step was taken.
     */
    private int mMaxVolume = 1;
    private int mVolumeCurrent = 1;
    private int mLastVolumeProgress = 0;
    /**
     * mLightCurrent is on the 0..255 scale; mLastLightProgress is the seek position where the last
     * brightness change was taken.
     */
    private float mLightCurrent = 0;
    private int mLastLightProgress = 0;

    //是否自身改变了音量设置而引起声音变化调用
    private boolean mSelfChange = false;

    public LandscapeMediaSettingFragnent() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_room_landscape_setting, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewContainer = view.findViewById(R.id.view_container);

        mVolumeSeek = (SeekBar) view.findViewById(R.id.volume_seek);
        mVolumeSeek.setPadding(0, 0, 0, 0);

        mBrightnessSeek = (SeekBar) view.findViewById(R.id.brightness_seek);
        mBrightnessSeek.setPadding(0, 0, 0, 0);

        mBarrageAlpha = (SeekBar) view.findViewById(R.id.barrage_alpha);
        mBarrageAlpha.setPadding(0, 0, 0, 0);

        mBarragePos = (RadioGroup) view.findViewById(R.id.barrage_pos);
        mBarragePosTop = (RadioButton) view.findViewById(R.id.barrage_pos_top);
        mBarragePosHalf = (RadioButton) view.findViewById(R.id.barrage_pos_half);
        mBarragePosFull = (RadioButton) view.findViewById(R.id.barrage_pos_full);
        // Each tag is the position mode the checked-change listener saves and broadcasts.
        mBarragePosTop.setTag(0);
        mBarragePosHalf.setTag(1);
        mBarragePosFull.setTag(2);
        // Any stored mode other than 0 or 1 selects the full button; check() runs before the
        // listeners exist, so this initial selection neither saves nor sends an event.
        int posModle = BarrageConfig.getBarragePos();
        int selected = mBarragePosFull.getId();
        if (posModle == 0) {
            selected = mBarragePosTop.getId();
        } else if (posModle == 1) {
            selected = mBarragePosHalf.getId();
        }
        mBarragePos.check(selected);

        mBarrageSize = (RadioGroup) view.findViewById(R.id.barrage_size);
        mBarrageSizeBig = (RadioButton) view.findViewById(R.id.barrage_size_big);
        mBarrageSizeMedium = (RadioButton) view.findViewById(R.id.barrage_size_medium);
        mBarrageSizeSmall = (RadioButton) view.findViewById(R.id.barrage_size_small);
        // Sizes other than big or medium select the small button.
        mBarrageSizeBig.setTag(BarrageConfig.SizeBig);
        mBarrageSizeMedium.setTag(BarrageConfig.SizeMedium);
        mBarrageSizeSmall.setTag(BarrageConfig.SizeSmall);
        int size = BarrageConfig.getBarrageSize();
        selected = mBarrageSizeSmall.getId();
        if (size == BarrageConfig.SizeBig) {
            selected = mBarrageSizeBig.getId();
        } else if (size == BarrageConfig.SizeMedium) {
            selected = mBarrageSizeMedium.getId();
        }
        mBarrageSize.check(selected);

        mTimedOut = (TimedOutSettingView) view.findViewById(R.id.timed_out);

        // init needs the seek bars found above, and runs before initListeners so its setProgress
        // calls do not trigger listeners that would push volume or brightness straight back.
        init();

        initListeners(view);
        // Subscribes the @IASlot methods below; undone in onDestroyView.
        ArkUtils.register(this);
    }

    @Override
    public void onResume() {
        // The observer is built once and re-registered on every resume, since onPause unregisters
        // it.
        if (mSettingObserver == null) {
            initSettingObserver();
        }
        if (mSettingObserver != null) {
            // Descendant notifications are on, so every system setting change arrives; onChange
            // filters for the music volume.
            getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
        }
        // When the module reports no active countdown, the view is reset so it does not keep
        // showing a remaining time.
        if (!TimedOutModule.isCountDown()) {
            mTimedOut.timedOutCanceled();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (mSettingObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(mSettingObserver);
        }

        // Converts progress back to alpha; with a max of 100, progress 50 gives 0.4 + 50 * 0.6 /
        // 100 = 0.7.
        float alpha = KBarrageAlphaMin + mBarrageAlpha.getProgress() * (KBarrageAlphaMax - KBarrageAlphaMin) / mBarrageAlpha.getMax();
        if (alpha > KBarrageAlphaMax) {
            alpha = KBarrageAlphaMax;
        }
        BarrageConfig.saveBarrageAlpha(alpha);

        super.onPause();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window stays non-focusable while it is shown, so the system bars are not brought
        // back. onShow then clears the flag and relayouts the decor view so the dialog can take
        // input.
        Dialog d = new Dialog(getActivity(), R.style.dialog_style_landscape);


        final Window window = d.getWindow();
        final View decorView = window.getDecorView();
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());

        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);

                wm.updateViewLayout(window.getDecorView(), window.getAttributes());

            }
        });

        // If the system clears the fullscreen flag, for example when bars are revealed, the
        // immersive flags are applied again.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                }
            }
        });

        return d;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ArkUtils.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The dialog is landscape-only, so rotating to portrait closes it; the state-loss variant
        // avoids failing if state was already saved.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    @IASlot(executorID = 1)
    public void onTimedOutCountDown(TimedOutInterface.TimedOutCountDown event) {
        String timeString = event.timeString;

        // Time updates are applied only while the dialog is visible.
        if (isVisible()) {
            mTimedOut.setRemaining(timeString);
        }
    }

    @IASlot(executorID = 1)
    public void onTimedOutCanceled(TimedOutInterface.TimedOutCanceled event) {
        mTimedOut.timedOutCanceled();
    }

    /**
     * Reads the stream's maximum index first because updateVolume and the volume listener divide
     * by it.
     */
    private void init() {
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        updateVolume();


        Activity ac = getActivity();
        if (ac != null) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // screenBrightness is 0..1, so 0.5 gives 127.5 here.
            mLightCurrent = layoutParams.screenBrightness * KMaxBrightness;
            // a window brightness of -1 means "not overridden", so fall back to the system setting
            if (-KMaxBrightness == mLightCurrent) {
                mLightCurrent = Settings.System.getFloat(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, KMaxBrightness);
            }
        }
        // Stored as a percentage: 127.5 gives (int) 50.0 = 50.
        mLastLightProgress = (int) (100 * mLightCurrent / KMaxBrightness);
        mBrightnessSeek.setProgress(mLastLightProgress);
        updateBrightnessInfo(mLastLightProgress);

        // Inverse of the alpha mapping: a saved alpha of 0.7 with max 100 gives (0.3 * 100) / 0.6
        // = 50.
        mBarrageAlpha.setProgress((int) ((( BarrageConfig.getBarrageAlpha() - KBarrageAlphaMin) * mBarrageAlpha.getMax()) / (KBarrageAlphaMax - KBarrageAlphaMin)));
    }

    private void initSettingObserver() {
        // The onChange(boolean, Uri) overload exists only from API 16, so older devices get no
        // observer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mSettingObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    if (uri == null) {
                        return;
                    }
                    // Ignores changes while the user is dragging the volume bar, and resyncs only
                    // when the real volume differs from the last applied index.
                    if (!mSelfChange && uri.toString().contains("volume_music")) {
                        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (volume != mVolumeCurrent) {
                            updateVolume();
                        }
                    }
                }
            };
        }
    }

    private void initListeners(View root) {
        viewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        mVolumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Turns seek distance into whole volume steps. With max 100 and 15 steps, one step
                // is 100 / 15 = 6 progress units, so moving from 50 to 63 gives 13 / 6 = 2 steps
                // up. mLastVolumeProgress advances only when at least one step is taken, so
                // smaller moves build up until they reach a step.
                int changeRange = Math.abs(mLastVolumeProgress - progress);
                int tempVolume = mVolumeCurrent;
                int value = changeRange / (seekBar.getMax() / mMaxVolume);
                if (value > 0) {
                    // Because value is non-zero here, the progress values differ, so >= means the
                    // bar moved down.
                    if (mLastVolumeProgress >= progress) {
                        value = -value;
                    }
                    tempVolume += value;

                    mLastVolumeProgress = progress;
                }

                // Keeps the index inside the stream's valid range 0..mMaxVolume.
                if (tempVolume >= mMaxVolume) {
                    tempVolume = mMaxVolume;
                } else if (tempVolume <= 0) {
                    tempVolume = 0;
                }
                mVolumeCurrent = tempVolume;
                // setStreamVolume is called on every progress change, even when the step count is
                // zero, which just reapplies the current index.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolumeCurrent, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

                updateVolumeInfo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Raised for the length of a touch drag so the settings observer skips the volume
                // changes this listener makes.
                mSelfChange = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSelfChange = false;
            }
        });

        mBrightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int changeRange = Math.abs(mLastLightProgress - progress);
                float tempLight = mLightCurrent;
                // One brightness unit is 100 / 255 progress units, so moving 10 units gives (int)
                // (10 / 0.392) = 25 brightness units.
                int value = (int) (changeRange / ((float) seekBar.getMax() / KMaxBrightness));
                if (value > 0) {
                    if (mLastLightProgress >= progress) {
                        value = -value;
                    }
                    tempLight += value;

                    mLastLightProgress = progress;
                }

                // Clamped to 2..255 before being applied.
                if (tempLight >= KMaxBrightness) {
                    tempLight = KMaxBrightness;
                } else if (tempLight <= KMinBrightness) {
                    tempLight = KMinBrightness;
                }
                mLightCurrent = tempLight;

                if (getActivity() != null) {
                    Window window = getActivity().getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // Sets a window-level brightness override in 0..1; the system brightness
                    // setting itself is not written.
                    layoutParams.screenBrightness = mLightCurrent / KMaxBrightness;
                    window.setAttributes(layoutParams);
                }

                updateBrightnessInfo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBarrageAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sends live preview alpha values; the value is saved to BarrageConfig only in
                // onPause.
                float value = KBarrageAlphaMin + progress * (KBarrageAlphaMax - KBarrageAlphaMin) / mBarrageAlpha.getMax();
                if (value > KBarrageAlphaMax) {
                    value = KBarrageAlphaMax;
                }
                ArkUtils.send(new PlayerInterface.BarrageAlphaChanged(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mBarragePos.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag, set in onViewCreated, is both saved and broadcast, so
                // the stored mode and the player stay in step.
                View radio = mBarragePos.findViewById(checkedId);
                if (radio != null) {
                    Object tag = radio.getTag();
                    if (tag instanceof Integer) {
                        Integer pos = (Integer) tag;
                        BarrageConfig.saveBarragePos(pos);
                        ArkUtils.send(new PlayerInterface.BarragePosChanged(pos));
                    }
                }
            }
        });

        mBarrageSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same flow as the position group, using the BarrageConfig size constants stored
                // as tags.
                View radio = mBarrageSize.findViewById(checkedId);
                if (radio != null) {
                    Object tag = radio.getTag();
                    if (tag instanceof Integer) {
                        Integer size = (Integer) tag;
                        BarrageConfig.saveBarrageSize(size);
                        ArkUtils.send(new PlayerInterface.BarrageSizeChanged(size));
                    }
                }
            }
        });

        View report = root.findViewById(R.id.report);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the report request as an event and closes this dialog.
                ArkUtils.send(new PlayerInterface.ReportLiveRoom());
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Re-seeds the bar from the actual stream volume; 7 of 15 gives (int) 46.67 = 46. Once
     * listeners are attached, setProgress triggers the volume listener, which sees zero distance
     * and only reapplies the same index.
     */
    private void updateVolume() {
        mVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mLastVolumeProgress = (int) (100.0F * mVolumeCurrent / mMaxVolume);
        mVolumeSeek.setProgress(mLastVolumeProgress);

        updateVolumeInfo(mLastVolumeProgress);
    }

    private void updateVolumeInfo(int progress) {
        // Formats progress as a percentage string such as "46%".
        String volume = String.format("%1$d%%", progress);
    }

    private void updateBrightnessInfo(int progress) {
        String light = String.format("%1$d%%", progress);
    }
}
