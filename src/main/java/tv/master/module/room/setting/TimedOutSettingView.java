/*
 * Settings panel that turns the countdown on or off and picks its length from four preset minute
 * values on a SegmentSeekBar. Initialization reads two XML flags, inflates the layout, and syncs
 * the switch, thumb position and remaining-time label to TimedOutModule's state before attaching
 * listeners. Moving to a new seek bar segment restarts the countdown with that preset. The switch
 * starts it with the selected preset or cancels it. setRemaining and timedOutCanceled let outside
 * code push updates in.
 */
package tv.master.module.room.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.duowan.ark.ArkValue;

import java.util.concurrent.atomic.AtomicLong;

import tv.master.R;

public class TimedOutSettingView extends LinearLayout {

    private final static String TAG = "TimedOutSettingView";

    private final static int[] TimedOut_Release = {15, 30, 60, 90};
    private final static int[] TimeOut_Debug = {1, 2, 3, 4};
    /**
     * Indexed by the seek bar's segment index; debuggable builds use one to four minutes instead.
     */
    private final static int[] TimedOut = ArkValue.debuggable() ? TimeOut_Debug : TimedOut_Release;

    private TextView mRemaining;
    private SegmentSeekBar mSeek;
    private ToggleButton mSwitch;
    private View mPickerContainer;
    /**
     * When true, the picker is hidden whenever the countdown is off; defaults to true.
     */
    private boolean mHidePickerContainer;

    public TimedOutSettingView(Context context) {
        super(context);
        initTimedOutSettingView(context, null);
    }

    public TimedOutSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTimedOutSettingView(context, attrs);
    }

    public TimedOutSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTimedOutSettingView(context, attrs);
    }

    public void setRemaining(String remaining) {
        mRemaining.setText(remaining);
    }

    /**
     * If the switch was on, setChecked(false) also fires the switch listener, which calls
     * cancelTiming and setCountDownUIStatus(false).
     */
    public void timedOutCanceled() {
        mSwitch.setChecked(false);
        if (mHidePickerContainer) {
            mPickerContainer.setVisibility(GONE);
        }
        mRemaining.setVisibility(INVISIBLE);
        mSeek.setEnabled(false);
    }

    private void initTimedOutSettingView(Context context, AttributeSet attrs) {
        mHidePickerContainer = true;
        boolean showPickerContainer = false;
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimedOutSettingView);
            mHidePickerContainer = typedArray.getBoolean(R.styleable.TimedOutSettingView_hide_timedout_settings, mHidePickerContainer);
            showPickerContainer = typedArray.getBoolean(R.styleable.TimedOutSettingView_show_timedout_view, showPickerContainer);
            typedArray.recycle();
        }
        // set vertical
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.landscape_media_setting_timeout_view, this, true);

        mRemaining = (TextView) findViewById(R.id.remaining);
        mSeek = (SegmentSeekBar) findViewById(R.id.time_picker);
        mPickerContainer = findViewById(R.id.time_picker_layout);
        // Sets only the starting visibility. setCountDownUIStatus below shows the picker while
        // counting down, or hides it when off if mHidePickerContainer is set.
        mPickerContainer.setVisibility(showPickerContainer ? VISIBLE : GONE);
        mSwitch = (ToggleButton) findViewById(R.id.time_switch);
        boolean countDown = TimedOutModule.isCountDown();
        // Set before the listener is attached, so syncing the switch neither starts nor cancels
        // the timer.
        mSwitch.setChecked(countDown);
        setCountDownUIStatus(countDown);

        // Restores the thumb to the running preset, e.g. 60 minutes in a release build is index 2.
        // This runs before the seek bar listener exists, so startTiming is not called; minutes
        // matching no preset leave the thumb unmoved.
        if (TimedOutModule.isCountDown()) {
            int progress = TimedOutModule.getCountDown();
            for (int i = 0; i < TimedOut.length; ++i) {
                if (progress == TimedOut[i]) {
                    mSeek.setProgress(i);
                    break;
                }
            }
        }
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is the snapped index and is used directly into TimedOut, so indices
                // must stay within 0 to 3; each index change restarts the countdown at full
                // length.
                TimedOutModule.startTiming(TimedOut[progress]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Uses the last snapped index, 0 if the bar never moved, so switching on
                    // without dragging picks the first preset.
                    TimedOutModule.startTiming(TimedOut[mSeek.getSegmentProgress()]);
                } else {
                    TimedOutModule.cancelTiming();
                }
                setCountDownUIStatus(isChecked);
            }
        });
    }

    private void setCountDownUIStatus(boolean countDown) {
        if (countDown) {
            TimedOutModule module = ArkValue.getModule(TimedOutModule.class);
            AtomicLong atomicLong = module.getMillisUntilFinished();
            // Shows 00:00 until the first tick arrives, as happens right after startTiming.
            if (null != atomicLong && 0L != atomicLong.get()) {
                mRemaining.setText(module.toDataFormat(atomicLong.get()));
            } else {
                mRemaining.setText(TimedOutModule.Zero);
            }
            mRemaining.setVisibility(VISIBLE);
            mPickerContainer.setVisibility(VISIBLE);
            mSeek.setEnabled(true);
        } else {
            if (mHidePickerContainer) {
                mPickerContainer.setVisibility(GONE);
            }
            mRemaining.setVisibility(INVISIBLE);
            mSeek.setEnabled(false);
        }
    }
}
