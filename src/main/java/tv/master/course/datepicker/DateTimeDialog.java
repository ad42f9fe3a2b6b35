/*
 * Pop-up menu dialog for choosing a start date and time from a DateTimePickerLayout. Pressing sure
 * stores the picked Calendar and closes the dialog, unless the hour is before 6, in which case a
 * warning dialog must confirm first. When built with immediate set, an extra button calls the
 * confirm listener, clears the stored time and closes, so getSelectedTime returns null for that
 * choice.
 */
package tv.master.course.datepicker;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

import tv.master.R;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.course.view.DateTimePickerLayout;
import tv.master.dialog.MessageDialog;

/**
 * 年月天的选择.
 *
 */

public class DateTimeDialog extends PopMenuDialog {

    private View.OnClickListener confirmListener;

    /**
     * Stays null until a time is accepted, and the immediate button resets it to null.
     */
    private Calendar selectedTime;
    private DateTimePickerLayout pickerLayout;

    // 是否立即开课
    private boolean immediate;

    public DateTimeDialog(Context context) {
        this(context, false);
    }

    public DateTimeDialog(Context context, boolean immediate) {
        super(context);
        this.immediate = immediate;

        setContentView(R.layout.dialog_data_time);

        // initViews needs the content view set first, since it looks up views inside it.
        initViews();
    }

    private void initViews() {
        pickerLayout = (DateTimePickerLayout) findViewById(R.id.date_time_picker);

        View immediatelyBtn = findViewById(R.id.btn_immediately);
        if (immediate) {
            // 立即开课
            immediatelyBtn.setVisibility(View.VISIBLE);
            immediatelyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the only place the confirm listener is invoked; the sure button and
                    // the warning dialog never call it.
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                    selectedTime = null;
                    DateTimeDialog.this.dismissDialog();
                }
            });
        } else {
            immediatelyBtn.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = pickerLayout.getCurrentSelectCalendar();
                // Hours 0 to 5 need confirmation: 05:30 opens the warning, while 06:00 is accepted
                // at once.
                if (calendar.get(Calendar.HOUR_OF_DAY) < 6) {
                    // 时间在6点钟以前
                    DateTimeDialog.this.showLateNightWarning();
                } else {
                    selectedTime = DateTimeDialog.this.pickerLayout.getCurrentSelectCalendar();
                    DateTimeDialog.this.dismissDialog();
                }
            }
        });
    }

    private void showLateNightWarning() {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
        // The negative button carries the confirm label and accepts the time; the positive button
        // carries the cancel label and only closes the warning, leaving the picker open.
        builder.setMessage("您设置的开课时间为深夜，是否确认当前设置？")
                .setNegativeText("确定")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();
                        selectedTime = DateTimeDialog.this.pickerLayout.getCurrentSelectCalendar();
                        DateTimeDialog.this.dismissDialog();
                    }
                })
                .setPositiveText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();
                    }
                });
        builder.create().show();
    }

    public Calendar getSelectedTime() {
        return selectedTime;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Only moves the picker; selectedTime is unchanged until the user confirms.
     */
    public void setSelectedTime(Calendar calendar) {
        pickerLayout.setCurrentSelectCalendar(calendar);
    }

}
