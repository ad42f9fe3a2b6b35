/*
 * Confirms ending the live broadcast and shows how many attendees are still waiting. The end
 * button calls EndLivingListener and then dismisses; close only dismisses.
 */
package tv.master.presenter.practise;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import tv.master.R;

public class EndLivingLandDialog extends Dialog {
    /**
     * Kept so showAttendeeCount can load the format string resource.
     */
    private Context context;
    private EndLivingListener listener;

    public interface EndLivingListener {
        void onEndLiving();
    }

    public EndLivingLandDialog(Context context, int attendeeNum) {
        super(context, R.style.Theme_Dialog_MasterTv);
        this.context = context;
        setContentView(R.layout.dialog_end_living_land_back);
        showAttendeeCount(attendeeNum);
    }

    /**
     * Besides filling in the count (for example, 3 is inserted at the resource's format
     * specifier), this also wires both buttons, so it must run after setContentView.
     */
    private void showAttendeeCount(int attendeeNum) {
        ((TextView) findViewById(R.id.living_attendee_num_text)).setText(String.format(context.getString(R.string.la_end_with_attendee_waiting), attendeeNum));
        findViewById(R.id.btn_end_living).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the end button just closes the dialog.
                if (listener != null) {
                    listener.onEndLiving();
                }
                dismiss();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(EndLivingListener listener) {
        this.listener = listener;
    }
}
