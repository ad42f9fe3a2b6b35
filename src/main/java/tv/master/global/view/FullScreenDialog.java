/*
 * A dialog without a title whose window, each time it starts, gets a transparent background and is
 * stretched to match its parent in width and height.
 */
package tv.master.global.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 无标题，背景透明，全屏尺寸
 */
public class FullScreenDialog extends Dialog {
    private Window window;

    public FullScreenDialog(Context context) {
        super(context);
        window = getWindow();
        assert window != null;
        window.requestFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        // Done in onStart, so every show reapplies the size and background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
