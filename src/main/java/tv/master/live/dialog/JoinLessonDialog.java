/*
 * A two-button prompt with a description text and cancel and join buttons. The constructor
 * inflates dialog_join_lesson and wires both buttons. When a JoinListener is set, taps go to
 * onCancel or onJoin and the dialog stays open unless the listener closes it; without one, either
 * tap just dismisses.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import tv.master.R;

public class JoinLessonDialog extends Dialog {
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;

    private TextView descText;
    private JoinListener listener;

    public JoinLessonDialog(Context context) {
        this(context, R.style.dialog_untran);
    }

    public JoinLessonDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_join_lesson);
        initViews();
    }

    private void initViews() {
        descText = (TextView) this.findViewById(R.id.text_desc);
        this.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener takes effect whether it is
                // called before or after show.
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
        this.findViewById(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onJoin();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setDescription(String desc) {
        // Null or empty text leaves the layout's default description in place.
        if (!TextUtils.isEmpty(desc) && descText != null) {
            descText.setText(desc);
        }
    }

    public void setListener(JoinListener listener) {
        this.listener = listener;
    }

    public interface JoinListener {
        void onJoin();

        void onCancel();
    }
}
