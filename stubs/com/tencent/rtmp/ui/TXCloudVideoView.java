// Stand-in for the live-video SDK's video view (com.tencent.rtmp.ui.TXCloudVideoView): the layout a
// player or pusher draws into. The renderer is not rebuilt: while a player plays into it, it shows
// a plain dark placeholder under its children, else nothing of its own. A touch asks the camera to
// focus at that point and goes on as it would in a plain view.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private static final int VIDEO_PLACEHOLDER = 0xFF202428;
    private int mFocusX = -1;
    private int mFocusY = -1;
    private boolean mShowingVideo;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouchFocus((int) event.getX(), (int) event.getY());
        }
        return super.onTouchEvent(event);
    }

    /** Camera focus at a point of the view. */
    public void onTouchFocus(int x, int y) {
        mFocusX = x;
        mFocusY = y;
    }

    /** Called by the players as they start and stop playing into this view. */
    public void showVideo(boolean playing) {
        mShowingVideo = playing;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mShowingVideo) {
            canvas.drawColor(VIDEO_PLACEHOLDER);
        }
        super.dispatchDraw(canvas);
    }
}
