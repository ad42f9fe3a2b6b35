/*
 * Shows a full-height settings panel on the right side of the screen during landscape live
 * viewing, for music volume, window brightness, barrage opacity, barrage position and barrage text
 * size. onCreateDialog inflates the layout and calls bindViews. bindViews seeds every control from
 * BarrageConfig, the audio stream and the window, and only then attaches the listeners, so seeding
 * changes nothing. The volume and brightness seek bars write their values directly, the opacity
 * bar broadcasts its value over EventBus, and the radio groups store position and size in
 * BarrageConfig and broadcast them. onResume and onPause add and remove a settings observer that
 * carries outside volume changes into the seek bar, and onPause saves the final opacity.
 */
package tv.master.live.dialog;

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
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.duowan.ark.EventBus;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.live.event.LiveSettingEvents;
import tv.master.live.glbarrage.config.BarrageConfig;
import tv.master.util.DensityUtil;

public class LandscapeSettingDialog extends DialogFragment {
    // view
    private SeekBar volumeSeek;
    private SeekBar brightnessSeek;
    private SeekBar barrageAlphaSeek;
    private RadioGroup positionGroup;
    private RadioGroup sizeGroup;
    private RadioButton topRadio;
    private RadioButton halfRadio;
    private RadioButton fullRadio;
    private RadioButton bigRadio;
    private RadioButton mediumRadio;
    private RadioButton smallRadio;
    private View seekContainer;

    /**
     * Stays null below API 16, because createVolumeObserver builds nothing there; onResume and
     * onPause then skip registration.
     */
    private ContentObserver volumeObserver = null;
    private AudioManager audioManager;
    /**
     * Stream maximum in volume steps. syncVolumeAndBrightness reads it before the first
     * refreshVolume.
     */
    private int maxVolume = 1;
    /**
     * currentVolume is counted in stream steps. volumeProgress is the seek position, on the 0–100
     * scale refreshVolume uses, at which currentVolume last moved; the listener measures drags
     * from that anchor.
     */
    private int currentVolume = 1;
    private int volumeProgress = 0;
    /**
     * Brightness on a 0–255 scale. It is clamped to MIN_BRIGHTNESS..MAX_BRIGHTNESS only when the
     * brightness seek bar moves. brightnessProgress is the seek position at which it last changed.
     */
    private float brightness = 0;
    private int brightnessProgress = 0;
    /**
     * True while the user drags the volume seek bar. The observer ignores system changes during
     * that time, because the drag itself is setting the volume.
     */
    private boolean volumeTracking = false;

    private static final float MIN_BRIGHTNESS = 2;
    private static final float MAX_BRIGHTNESS = 255;
    /**
     * Opacity range for the barrage: seek position 0 maps to 0.4 and the seek maximum maps to 1.0.
     */
    private static final float MIN_BARRAGE_ALPHA = 0.4f;
    private static final float MAX_BARRAGE_ALPHA = 1.0f;
    private static final String EXTRA_IS_MULTICASTING = "EXTRA_IS_MULTICASTING";

    /**
     * Passes the multicasting flag through fragment arguments so it survives re-creation.
     * bindViews reads it to hide the volume and brightness block.
     */
    public static LandscapeSettingDialog newInstance(boolean isMulticasting) {
        LandscapeSettingDialog dialog = new LandscapeSettingDialog();

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_MULTICASTING, isMulticasting);
        dialog.setArguments(args);

        return dialog;
    }

    public LandscapeSettingDialog() {
    }

    /**
     * Order matters here. The check() and setProgress calls below run while no listener is
     * attached, and setListeners comes after them, so opening the panel neither changes the volume
     * nor sends events.
     */
    public void bindViews(View view) {
        volumeSeek = (SeekBar) view.findViewById(R.id.volume_seek);
        volumeSeek.setPadding(0, 0, 0, 0);
        brightnessSeek = (SeekBar) view.findViewById(R.id.brightness_seek);
        brightnessSeek.setPadding(0, 0, 0, 0);
        barrageAlphaSeek = (SeekBar) view.findViewById(R.id.barrage_alpha);
        barrageAlphaSeek.setPadding(0, 0, 0, 0);
        positionGroup = (RadioGroup) view.findViewById(R.id.barrage_pos);
        topRadio = (RadioButton) view.findViewById(R.id.barrage_pos_top);
        halfRadio = (RadioButton) view.findViewById(R.id.barrage_pos_half);
        fullRadio = (RadioButton) view.findViewById(R.id.barrage_pos_full);
        // Each tag carries the position value its button stands for, and the change listener reads
        // the tag rather than matching ids.
        topRadio.setTag((Integer) 0);
        halfRadio.setTag((Integer) 1);
        fullRadio.setTag((Integer) 2);
        // Any stored position other than 0 or 1 selects the full button, for example 2 or an
        // unknown value.
        int checkedId = fullRadio.getId();
        int pos = BarrageConfig.getPos();
        if (pos == 0) {
            checkedId = topRadio.getId();
        } else if (pos == 1) {
            checkedId = halfRadio.getId();
        }
        positionGroup.check(checkedId);

        sizeGroup = (RadioGroup) view.findViewById(R.id.barrage_size);
        bigRadio = (RadioButton) view.findViewById(R.id.barrage_size_big);
        mediumRadio = (RadioButton) view.findViewById(R.id.barrage_size_medium);
        smallRadio = (RadioButton) view.findViewById(R.id.barrage_size_small);
        bigRadio.setTag((Integer) BarrageConfig.TEXT_SIZE_LARGE);
        mediumRadio.setTag((Integer) BarrageConfig.TEXT_SIZE_MEDIUM);
        smallRadio.setTag((Integer) BarrageConfig.TEXT_SIZE_SMALL);
        // Any size other than large or medium falls back to the small button.
        checkedId = smallRadio.getId();
        int size = BarrageConfig.getSize();
        if (size == BarrageConfig.TEXT_SIZE_LARGE) {
            checkedId = bigRadio.getId();
        } else if (size == BarrageConfig.TEXT_SIZE_MEDIUM) {
            checkedId = mediumRadio.getId();
        }
        sizeGroup.check(checkedId);

        seekContainer = view.findViewById(R.id.seek_container);
        Bundle args = getArguments();
        // Missing arguments count as not multicasting, which leaves the seek block visible.
        boolean isMulticasting = (args != null) && args.getBoolean(EXTRA_IS_MULTICASTING, false);
        seekContainer.setVisibility(isMulticasting ? View.GONE : View.VISIBLE);

        syncVolumeAndBrightness();

        setListeners(view);

        // Unregistered in onDestroy.
        EventBus.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                if (decor != null) {
                    decor.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (volumeObserver == null) {
            createVolumeObserver();
        }
        if (volumeObserver != null) {
            getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
                    true, volumeObserver);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (volumeObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(volumeObserver);
        }
        float alpha = MIN_BARRAGE_ALPHA + (MAX_BARRAGE_ALPHA - MIN_BARRAGE_ALPHA)
                * barrageAlphaSeek.getProgress() / barrageAlphaSeek.getMax();
        if (alpha > MAX_BARRAGE_ALPHA) {
            alpha = MAX_BARRAGE_ALPHA;
        }
        BarrageConfig.setAlpha(alpha);
        super.onPause();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_room_landscape_setting, null);
        bindViews(view);
        Dialog dialog = new DialogBuilder(getContext())
                .setContentView(view)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setNoTitle(true)
                .setNoFrame(true)
                .setTransparentBackground(true)
                .setDimBackground(false)
                .setGravity(Gravity.RIGHT)
                .setSlideAnimation(true)
                .create();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
        } catch (NullPointerException e) {
            com.logging.core.Logger.debug(e);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Seeds the volume, brightness and opacity seek bars from their live values. It runs before
     * the listeners are attached.
     */
    private void syncVolumeAndBrightness() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        refreshVolume();

        if (getActivity() != null) {
            // screenBrightness is -1 when the window follows the system setting, which gives -255
            // here. In that case the system brightness (0–255) is read instead, with 255 as the
            // default.
            brightness = getActivity().getWindow().getAttributes().screenBrightness * MAX_BRIGHTNESS;
            if (-MAX_BRIGHTNESS == brightness) {
                brightness = android.provider.Settings.System.getFloat(getActivity().getContentResolver(),
                        android.provider.Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS);
            }
        }
        // Example: brightness 128 gives progress (int)(100 * 128 / 255) = 50.
        brightnessProgress = (int) (100 * brightness / MAX_BRIGHTNESS);
        brightnessSeek.setProgress(brightnessProgress);
        showBrightnessText(brightnessProgress);
        // Inverse of the onPause mapping: alpha 0.7 with a seek maximum of 100 gives 100 * 0.3 /
        // 0.6 = 50.
        barrageAlphaSeek.setProgress(
                (int) (barrageAlphaSeek.getMax() * (BarrageConfig.getAlpha() - MIN_BARRAGE_ALPHA)
                        / (MAX_BARRAGE_ALPHA - MIN_BARRAGE_ALPHA)));
    }

    /**
     * The onChange(boolean, Uri) overload only exists from API 16, so older versions get no
     * observer.
     */
    private void createVolumeObserver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            volumeObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    if (uri != null) {
                        // Skips changes made during a drag and changes to other settings.
                        // Comparing with currentVolume also ignores notifications caused by this
                        // dialog's own setStreamVolume calls.
                        if (!volumeTracking) {
                            if (uri.toString().contains("volume_music")) {
                                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != currentVolume) {
                                    refreshVolume();
                                }
                            }
                        }
                    }
                }
            };
        }
    }

    private void setListeners(View view) {
        volumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                volumeTracking = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                volumeTracking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts seek movement into whole volume steps, where one step is seekMax /
                // maxVolume positions (integer division). Example with max 100 and maxVolume 15: a
                // step is 6 positions. Dragging from 40 to 53 gives delta 13 and changeValue 2, so
                // the volume rises two steps and the anchor moves to 53. A move of fewer than 6
                // positions keeps the old anchor, so slow drags still add up.
                int delta = Math.abs(volumeProgress - progress);
                int changeValue = (delta / (seekBar.getMax() / maxVolume));
                if (changeValue > 0) {
                    // Moving down from the anchor makes the change negative.
                    if (volumeProgress >= progress) {
                        changeValue *= -1;
                    }
                    currentVolume += changeValue;
                    volumeProgress = progress;
                }
                // Clamps to the stream's 0..maxVolume range.
                if (currentVolume >= maxVolume) {
                    currentVolume = maxVolume;
                } else if (currentVolume <= 0) {
                    currentVolume = 0;
                }
                // Sets the stream volume on every progress callback, even when currentVolume did
                // not move, with the flag that removes sound and vibration feedback.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                showVolumeText(progress);
            }
        });

        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same anchor scheme as the volume bar, on a 0–255 scale where each seek position
                // is worth 255 / seekMax units. With a maximum of 100, moving from 50 to 60 gives
                // 10 / 0.392 = 25.5, truncated to 25 units.
                int delta = Math.abs(brightnessProgress - progress);
                int changeValue = (int) (delta / ((float) seekBar.getMax() / MAX_BRIGHTNESS));
                if (changeValue > 0) {
                    if (brightnessProgress >= progress) {
                        changeValue *= -1;
                    }
                    brightness += changeValue;
                    brightnessProgress = progress;
                }
                // Clamped to 2..255 so the window brightness never drops to zero.
                if (brightness >= MAX_BRIGHTNESS) {
                    brightness = MAX_BRIGHTNESS;
                } else if (brightness <= MIN_BRIGHTNESS) {
                    brightness = MIN_BRIGHTNESS;
                }
                if (getActivity() != null) {
                    Window mWindow = getActivity().getWindow();
                    WindowManager.LayoutParams mParams = mWindow.getAttributes();
                    // Window brightness is a 0–1 fraction and affects only this activity's window,
                    // not the system setting.
                    mParams.screenBrightness = brightness / MAX_BRIGHTNESS;
                    mWindow.setAttributes(mParams);
                }
                showBrightnessText(progress);
            }
        });

        barrageAlphaSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only broadcasts the opacity for a live preview; onPause saves the final value.
                float alpha = MIN_BARRAGE_ALPHA + (MAX_BARRAGE_ALPHA - MIN_BARRAGE_ALPHA)
                        * progress / barrageAlphaSeek.getMax();
                if (alpha > MAX_BARRAGE_ALPHA) {
                    alpha = MAX_BARRAGE_ALPHA;
                }
                EventBus.send(new LiveSettingEvents.AlphaChangeEvent(alpha));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        positionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its button and reads the tag set in bindViews. An id
                // of -1 from clearCheck finds no view and is ignored.
                View button = positionGroup.findViewById(checkedId);
                if (button != null) {
                    Object tag = button.getTag();
                    if (tag instanceof Integer) {
                        int pos = (Integer) tag;
                        // Saves the choice first, then broadcasts it.
                        BarrageConfig.setPos(pos);
                        EventBus.send(new LiveSettingEvents.BarragePositionEvent(pos));
                    }
                }
            }
        });

        sizeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View button = sizeGroup.findViewById(checkedId);
                if (button != null) {
                    Object tag = button.getTag();
                    if (tag instanceof Integer) {
                        int size = (Integer) tag;
                        BarrageConfig.setSize(size);
                        EventBus.send(new LiveSettingEvents.BarrageSizeEvent(size));
                    }
                }
            }
        });

        // The report button sends its event and closes the panel.
        view.findViewById(R.id.report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.send(new LiveSettingEvents.ReportEvent());
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Reads the stream volume and resets the anchor on a 0–100 scale; for example, volume 7 of 15
     * gives (int)(100 * 7 / 15) = 46. Once listeners exist, setProgress fires the volume listener
     * with a delta of zero, so it only rewrites the same volume.
     */
    private void refreshVolume() {
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeProgress = (int) (100f * currentVolume / maxVolume);
        volumeSeek.setProgress(volumeProgress);
        showVolumeText(volumeProgress);
    }

    private void showVolumeText(int progress) {
        String text = String.format("%1$d%%", progress);
    }

    private void showBrightnessText(int progress) {
        String text = String.format("%1$d%%", progress);
    }
}
