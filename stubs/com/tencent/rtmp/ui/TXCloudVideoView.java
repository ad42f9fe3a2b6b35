// Stand-in for the live-video SDK's video view (com.tencent.rtmp.ui.TXCloudVideoView): the layout a
// player or pusher draws into. The renderer is not rebuilt, so it shows nothing of its own; a tap
// asks the camera to focus at that point.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private int mFocusX = -1;
    private int mFocusY = -1;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onTouchFocus((int) event.getX(), (int) event.getY());
        }
        return true;
    }

    /** Camera focus at a point of the view. */
    public void onTouchFocus(int x, int y) {
        mFocusX = x;
        mFocusY = y;
    }
}
