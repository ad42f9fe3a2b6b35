/*
 * Asks the host whether to leave the live room or end the lesson. Each choice calls the matching
 * EndLessonListener method, dismisses the dialog and reports a statistics event. In trial mode the
 * leave option is hidden and the title and end button switch to trial texts.
 */
package tv.master.presenter.practise;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import tv.master.R;
import tv.master.utils.report.StatisticsEvent;

public class EndLessonDialog extends Dialog {
    private EndLessonListener listener;
    /**
     * Only read inside initViews, so the constructor must store it before that call; changing it
     * later has no effect.
     */
    private boolean trial = false;

    public interface EndLessonListener {
        void onLeaveLiving();

        void onEndLesson();
    }

    public EndLessonDialog(Context context, boolean trial) {
        super(context, R.style.Theme_Dialog_MasterTv);
        setContentView(R.layout.dialog_end_living_land);
        this.trial = trial;
        initViews();
    }

    private void initViews() {
        View leave = findViewById(R.id.end_living);
        // The hidden button still gets its click listener below, but it cannot be tapped while it
        // is gone.
        if (trial) {
            leave.setVisibility(View.GONE);
        }
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EndLessonDialog.this.listener != null) {
                    EndLessonDialog.this.listener.onLeaveLiving();
                }
                EndLessonDialog.this.dismiss();
                StatisticsEvent.LIVE_LEAVE.report();
            }
        });
        TextView title = (TextView) findViewById(R.id.living_feedback_title);
        // The title and the end button are null-checked, so a layout without them still works,
        // while the leave and close views must exist or setting their listeners throws.
        if (title != null) {
            if (trial) {
                title.setText(R.string.obs_live_end_lesson_quest_2);
            }
        }
        Button endLesson = (Button) findViewById(R.id.end_lesson);
        if(endLesson != null) {
            if(trial) {
                endLesson.setText(R.string.obs_live_end_try_lesson);
            }
            endLesson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(EndLessonDialog.this.listener != null) {
                        EndLessonDialog.this.listener.onEndLesson();
                    }
                    EndLessonDialog.this.dismiss();
                    StatisticsEvent.LIVE_END.report();
                }
            });
        }
        // Close only dismisses the dialog, with no listener call and no statistics event.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndLessonDialog.this.dismiss();
            }
        });
    }

    /**
     * Can be set after construction; with no listener the buttons still dismiss and report their
     * events.
     */
    public void setListener(EndLessonListener listener) {
        this.listener = listener;
    }
}
