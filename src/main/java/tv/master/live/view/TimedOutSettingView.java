/*
 * Settings panel for a countdown timer: a toggle turns timing on or off, and a segmented seek bar
 * picks one duration from timeOptions. Both controls push their choice to TimedOutModule, and
 * setCountDownUIStatus then shows, hides or disables the remaining-time text and the picker to
 * match. On construction, the panel reads the module's current state so that an already running
 * countdown appears checked with its duration preselected.
 */
package tv.master.live.view;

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

import com.duowan.ark.ArkCore;

import java.util.concurrent.atomic.AtomicLong;

import tv.master.R;
import tv.master.live.module.TimedOutModule;

public class TimedOutSettingView extends LinearLayout {

    private TextView        remainingText;
    private ToggleButton    switchButton;
    private SegmentSeekBar  timePicker;
    /**
     * When true, turning the switch off hides the picker layout; it can be overridden by the
     * view's first styleable attribute.
     */
    private boolean         collapseWhenOff = true;
    private View            timePickerLayout;

    /**
     * Seek bar segment i selects timeOptions[i]; for example, segment 2 selects 60 from this table
     * and 3 from the index table.
     */
    private static final int[] minuteOptions = new int[] { 15, 30, 60, 90 };
    private static final int[] indexOptions = new int[] {1, 2, 3, 4};
    // debug builds use the short values
    private static final int[] timeOptions = ArkCore.isDebug() ? indexOptions : minuteOptions;

    public TimedOutSettingView(final Context context) {
        super(context);
        initView(context, null);
    }

    public TimedOutSettingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimedOutSettingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setRemaining(String remaining) {
        this.remainingText.setText(remaining);
    }

    /**
     * Puts the controls in the off state. Once the listener is attached, setChecked(false) fires
     * it on a real change, which also cancels timing in the module.
     */
    public void resetUi() {
        this.switchButton.setChecked(false);
        if (collapseWhenOff) {
            timePickerLayout.setVisibility(GONE);
        }
        remainingText.setVisibility(INVISIBLE);
        timePicker.setEnabled(false);
    }

    private void initView(Context context, AttributeSet attrs) {
        boolean timeSettingWhenOff = false;
        if (attrs != null) {
            // Attributes are read by index in styleable order: 0 is the collapse flag and 1 is
            // whether the picker shows while off.
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TimedOutSettingView);
            collapseWhenOff = arr.getBoolean(0, collapseWhenOff);
            timeSettingWhenOff = arr.getBoolean(1, timeSettingWhenOff);
            arr.recycle();
        }
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.live_room_timeout_setting_view, this, true);
        remainingText = (TextView) findViewById(R.id.remaining);
        timePicker = (SegmentSeekBar) findViewById(R.id.time_picker);
        timePickerLayout = findViewById(R.id.time_picker_layout);
        timePickerLayout.setVisibility(timeSettingWhenOff ? VISIBLE : GONE);
        switchButton = (ToggleButton) findViewById(R.id.time_switch);
        final boolean isCountDown = TimedOutModule.isCountDown();
        // The switch is set before its listener is attached, so restoring state here neither
        // restarts nor cancels timing.
        switchButton.setChecked(isCountDown);
        setCountDownUIStatus(isCountDown);
        if (TimedOutModule.isCountDown()) {
            final int countDown = TimedOutModule.getCountDown();
            // Finds the segment whose value equals the running countdown; if none matches, the
            // picker keeps its default position.
            for (int i = 0; i < timeOptions.length; i++) {
                if (countDown == timeOptions[i]) {
                    // Also set before the seek bar listener exists, so restoring the position does
                    // not call startTiming.
                    timePicker.setProgress(i);
                    break;
                }
            }
        }

        timePicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress change, whether from the user or from code, restarts timing with
                // the newly selected duration.
                TimedOutModule.startTiming(timeOptions[progress]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning on starts timing with the currently selected segment's duration;
                    // turning off cancels it.
                    TimedOutModule.startTiming(timeOptions[timePicker.getSegmentProgress()]);
                } else {
                    TimedOutModule.cancelTiming();
                }
                setCountDownUIStatus(isChecked);
            }
        });
    }

    private void setCountDownUIStatus(final boolean checked) {
        if (checked) {
            TimedOutModule module = ArkCore.getService(TimedOutModule.class);
            final AtomicLong millisUntilFinished = module.getMillisUntilFinished();
            // A missing or zero remaining time shows "00:00" instead of a formatted value.
            if (millisUntilFinished != null && millisUntilFinished.get() != 0) {
                remainingText.setText(module.toDataFormat(millisUntilFinished.get()));
            } else {
                remainingText.setText("00:00");
            }
            remainingText.setVisibility(VISIBLE);
            timePickerLayout.setVisibility(VISIBLE);
            timePicker.setEnabled(true);
        } else {
            // The off state keeps the picker visible but disabled unless collapseWhenOff is set;
            // INVISIBLE keeps the space of the remaining-time text.
            if (collapseWhenOff) {
                timePickerLayout.setVisibility(GONE);
            }
            remainingText.setVisibility(INVISIBLE);
            timePicker.setEnabled(false);
        }
    }
}
