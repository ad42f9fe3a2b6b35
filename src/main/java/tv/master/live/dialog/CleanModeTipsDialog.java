/*
 * Shows a cancelable tips panel, themed dialog_untran by default, that closes on a tap on its root
 * view, on back press or on a touch outside.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import tv.master.R;

public class CleanModeTipsDialog extends Dialog {

    public CleanModeTipsDialog(@NonNull Context context) {
        this(context, R.style.dialog_untran);
    }
    public CleanModeTipsDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_clean_mode_tips);
        findViewById(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleanModeTipsDialog.this.dismiss();
            }
        });
    }
}
