/*
 * Shows a circular loading dialog with a message line. Tapping outside does not close it; it has
 * to be dismissed in code.
 */
package tv.master.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import tv.master.common.R;

public class LoadingDialog extends Dialog {

    TextView messageText;

    public LoadingDialog(Context context) {
        super (context, R.style.Theme_Dialog_MasterTv);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_circle);

        messageText = (TextView) findViewById(R.id.m_loading_msg_tv);
    }

    public void setMessage(CharSequence message) {
        // The message is ignored when the layout has no view with that id.
        if (messageText != null) {
            messageText.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
