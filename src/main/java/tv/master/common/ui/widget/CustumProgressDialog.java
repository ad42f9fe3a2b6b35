/*
 * A loading dialog that touches outside cannot cancel; it keeps the message view so setMessage can
 * change the text.
 */
package tv.master.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import tv.master.common.R;

public class CustumProgressDialog extends Dialog {

    TextView mMsgTv;

    public CustumProgressDialog(Context context) {
        super(context, R.style.Theme_Dialog_MasterTv);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_circle);
        mMsgTv = (TextView) findViewById(R.id.m_loading_msg_tv);
    }

    public void setMessage(CharSequence message) {
        // The view is null if the layout lacks that id, and then the message is dropped.
        if (mMsgTv != null) {
            mMsgTv.setText(message);
        }
    }

    public void show() {
        super.show();
    }
}
