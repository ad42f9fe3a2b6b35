/*
 * Shows a bottom slide-up panel with volume and brightness seek bars and a report button. The
 * constructor builds the dialog, then bindViews attaches the seek listeners before initVolume and
 * initBrightness read the current music volume and the window or system brightness and move the
 * bars to match. Seek movements are turned from progress distance into whole volume steps or
 * brightness units on a 0 to 255 scale. The result is applied to the music stream or the activity
 * window. Report posts an event on EventBus and closes the panel.
 */
package tv.master.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.EventBus;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.live.event.LiveSettingEvents;

public class PlayerSettingsDialog {

    /**
     * Brightness is tracked on a 0 to 255 scale and clamped between these two values, then divided
     * by MAX_BRIGHTNESS when written to the window.
     */
    private static final float MIN_BRIGHTNESS = 2.0f;// 屏幕亮度的最小值
    private static final float MAX_BRIGHTNESS = 255.0f;

    private Activity activity;
    private Dialog dialog;
    private AudioManager audioManager;

    /**
     * maxVolume is replaced in initVolume. lastVolumeProgress is the bar position at which the
     * last volume step was applied.
     */
    private int    maxVolume         = 1;
    private int    currentVolume     = 1;
    private int    lastVolumeProgress =0 ;

    private float  currentBrightness = 0;
    private int    brightnessProgress =0;

    private SeekBar volumeSeek;
    private SeekBar brightnessSeek;

    public PlayerSettingsDialog(@NonNull Activity activity){

        this.activity = activity;

        View content = LayoutInflater.from(this.activity).inflate(R.layout.mobilelive_setting,null);

        dialog = new DialogBuilder(this.activity)
                .setContentView(content)
                .setGravity(Gravity.BOTTOM)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setNoFrame(true)
                .setNoTitle(true)
                .setTransparentBackground(true)
                .setSlideAnimation(true)
                .setDimBackground(false).create();

        bindViews(content);

    }

    public void show(){
        dialog.show();
    }

    private void bindViews(View root){

        volumeSeek=(SeekBar)root.findViewById(R.id.volume_seek);
        volumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Converts progress distance into volume steps using an integer step width m.
                // Example: bar max 100 and maxVolume 15 give m = 6; moving from 30 to 45 gives
                // diff 15 and value 2, so the volume rises by 2 and lastVolumeProgress becomes 45.
                // A move shorter than m leaves lastVolumeProgress in place, so small moves add up.
                int diff=	Math.abs(lastVolumeProgress-progress);
                int tmpVolume=currentVolume;

                int m = seekBar.getMax()/ maxVolume;
                int value = diff/m;

                if(value>0){
                    tmpVolume=value*(lastVolumeProgress<progress?1:-1)+tmpVolume;
                    lastVolumeProgress=progress;
                }

                // Keeps the volume within 0 to maxVolume.
                if(tmpVolume>=maxVolume){
                    tmpVolume=maxVolume;
                }else if(tmpVolume<=0){
                    tmpVolume=0;
                }

                currentVolume=tmpVolume;

                // Runs on every progress change, including setProgress from syncVolumeProgress.
                // There diff is 0, so the current volume is written back unchanged.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        brightnessSeek=(SeekBar)root.findViewById(R.id.brightness_seek);
        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int diff=	Math.abs(brightnessProgress-progress);

                float tmpVolume=currentBrightness;

                // Example: bar max 100 gives m of about 0.392. Moving from 40 to 50 gives diff 10
                // and value 25 after truncation, so brightness rises by 25 units.
                float m = seekBar.getMax()/ MAX_BRIGHTNESS;
                int value = (int) (diff/m);

                if(value>0){
                    tmpVolume=value*(brightnessProgress<progress?1:-1)+tmpVolume;
                    brightnessProgress=progress;
                }

                if(tmpVolume >= MAX_BRIGHTNESS){
                    tmpVolume=MAX_BRIGHTNESS;
                }else if(tmpVolume <= MIN_BRIGHTNESS){
                    tmpVolume=MIN_BRIGHTNESS;
                }
                currentBrightness=tmpVolume;
                Window localWindow = activity.getWindow();
                WindowManager.LayoutParams params = localWindow.getAttributes();
                // Writing the window attributes changes brightness for this activity's window
                // only, not the system setting.
                params.screenBrightness = currentBrightness / MAX_BRIGHTNESS;//切记 0--1
                localWindow.setAttributes(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ((TextView) root.findViewById(R.id.report)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new LiveSettingEvents.ReportEvent());
                dialog.dismiss();
            }
        });

        initVolume();
        initBrightness(activity);

    }

    private void initVolume(){
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // refresh volume progress
        syncVolumeProgress();
    }

    private void initBrightness(Activity activity){

        Log.i("tag","mLightCurrent:" + currentBrightness);
        // A window screenBrightness of -1 (no override) yields -255. The code then reads the
        // system setting instead, on the same 0 to 255 scale, with MAX_BRIGHTNESS as the default.
        currentBrightness = activity.getWindow().getAttributes().screenBrightness * 255;
        if (-255.0F == currentBrightness){
            currentBrightness = Settings.System.getFloat(this.activity.getContentResolver(), "screen_brightness", MAX_BRIGHTNESS);
        }
        // Maps to a 0 to 100 bar position. Example: 128 gives 50, since 50.19 is truncated.
        brightnessProgress = (int) (100 * currentBrightness / MAX_BRIGHTNESS);
        Log.i("tag", brightnessProgress + "<===>" + currentBrightness);
        brightnessSeek.setProgress(brightnessProgress);
    }

    private void syncVolumeProgress(){

        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Example: volume 7 of 15 gives 46. It is stored before setProgress, so the listener sees
        // a diff of 0.
        lastVolumeProgress = (int) (100.0F * currentVolume / maxVolume);
        volumeSeek.setProgress(lastVolumeProgress);

    }

}
